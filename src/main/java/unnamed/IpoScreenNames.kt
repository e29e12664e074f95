package unnamed

/*
 * The IPO screens under the names IpoEventHandler gives them.
 */

/** Opened by IpoDetailsRequest: the offer's documents with the approve button. */
typealias IpoDetailsFragment = IpoFragment

/** Confirms the order before it is issued (IpoIssueRequest). */
typealias IpoConfirmationFragment = IpoDialogFragment

/** Public approval of the multi-price orders (PublicApprovalRequest). */
typealias IpoAgreementsFragment = PublicApprovalDialog

/** Shows the issue result; closing it resets the IPO flow. */
typealias IpoOrderResultFragment = IpoInfoBottomDialog
