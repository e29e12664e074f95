/*
 * Kotlin extensions that give the IPO order code readable names over the settings state, order
 * models, error details and view model. Each getter, setter or function forwards to exactly one
 * underlying member and adds no checks of its own, except the cast in holder. So each one behaves
 * exactly as the member it wraps.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.fenvetro.mobtr.api.ElementList

/*
 * The IPO order screens' names for the order model (IpoOrderEditorModel behind IpoOrderModel): the holder
 * is its SettingsStore (payment type = x scale, user = y scale, commission = metrics); a single
 * order is an OrderModel (primary = price, secondary = quantity, tertiary = lot; valid = complete),
 * a multi order an IpoMultiOrder.
 */

val IpoOrderModel.holder: SettingsStore get() = settings as SettingsStore
/**
 * Alias of holder, so it also casts settings and throws ClassCastException when settings is not a
 * SettingsStore.
 */
val IpoOrderModel.paramsHolder: SettingsStore get() = holder

val SettingsState.paymentTypeList: ElementList get() = xs
val SettingsState.userList: ElementList get() = ys
/**
 * Reading returns the y scale, and writing goes through setYScale, so that setter's effects apply
 * to every assignment.
 */
var SettingsState.user: User
    get() = yScale
    set(value) { setYScale(value) }
val SettingsState.commission: OrderMetrics get() = mode

fun SettingsState.setPaymentType(type: PaymentType?) = setXScale(type)
/**
 * The JVM name is needed because the setter of the user property above compiles to the same
 * setUser signature.
 */
@JvmName("setUserOrNull")
fun SettingsState.setUser(user: User?) = setYScale(user)

/** The commission amount the metrics carry. */
val OrderMetrics.amount: Long get() = balance

fun OrderModel.isValid() = isComplete
fun IpoMultiOrder.isValid() = isComplete

/** Price text. */
val OrderModel.primaryValue: String get() = primaryFormatted
/** Quantity text (approval detail). */
val OrderModel.session: String get() = secondaryFormatted
/** Order-list row: price, quantity, lot. */
val OrderModel.title: String get() = primaryFormatted
val OrderModel.subtitle: String get() = secondaryFormatted
val OrderModel.detail: String get() = tertiaryFormatted

/**
 * An error counts only when it differs from the default, and isSuccess below is the negation of
 * this on the response's error.
 */
fun ErrorDetails.hasError() = !isDefault
/** The issue/validation response came back without an error. */
val IssueOrderResponse.isSuccess: Boolean get() = !error.hasError()
/**
 * A plain value read, which is null both before anything is set and after null was set.
 */
val <T> LiveData<T>.safeValue: T? get() = value

val IpoOrderViewModel.singleOrder: OrderModel? get() = getSingleOrder()
val IpoOrderViewModel.multiOrder: IpoMultiOrder? get() = getMultiOrder()

val IpoMultiOrder.orders: List<Any?> get() = items
val IpoMultiOrder.maxOrders: Int get() = limit
fun IpoMultiOrder.removeOrder(index: Int) = removeItemAt(index)

/** Lot as shown; quantity and lot as typed. */
val OrderModel.label: String get() = tertiaryFormatted
/**
 * Read-write over the typed text, unlike the read-only formatted properties above.
 */
var OrderModel.quantity: String
    get() = secondaryText
    set(value) { setSecondaryText(value) }
var OrderModel.lot: String
    get() = tertiaryText
    set(value) { setTertiaryText(value) }
