package unnamed

import com.fenvetro.dxmarket.client.ui.moneytransfers.cash.MoneyTransfersCashRepository

/**
 * The names the fee dialog uses for the cash transfer session it confirms.
 */
fun MoneyTransfersCashRepository.getModel(): PaymentSession = model

/** The shown part of a field, its value rather than its id prefix. */
val StringPair.default: String get() = value

/** Cancelling the fee dialog drops the checked request; the entered fields stay for editing. */
fun PaymentSession.onCancel() = close()

/** Confirming sends the request the session built when it was checked. */
fun PaymentSession.onConfirm() = submit()

/** The expense looked up for the current amount. */
fun PaymentSession.getFee(): Long = expense
