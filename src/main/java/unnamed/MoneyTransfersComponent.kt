/*
 * Injection entry points for the money transfer dialogs and sheets; each fragment's inject() casts
 * the app component to this type and calls the matching overload.
 */
package unnamed

interface MoneyTransfersComponent {
    fun inject(fragment: SelectBankBottomDialog)
	fun inject(fragment: FeeInfoDialog)
	fun inject(fragment: SelectBankDialog)
    fun inject(fragment: TransferDetailsDialog)
    fun inject(fragment: MoneyTransfersCashBottomSheet)
    fun inject(fragment: MoneyTransfersRecipientSelectorDialog)
}
