/*
 * Binds an IpoOrderViewModel to the views of an IPO order request screen, finding each view
 * through findRequiredView so that a missing id or a view of the wrong type fails at construction.
 * The init block attaches the payment-type and order adapters. onModelChanged needs a bound model:
 * it sets the instrument, subscribes to the model's LiveData streams and wires the buttons, so
 * every later update of the screen comes from those streams. A successful request state uncovers
 * the content after a delay and chooses the input layout from mode: an editable amount, a
 * read-only lot, or a list of several orders. Lifecycle hooks register for keyboard events, and
 * closing the keyboard in amount mode copies the typed value back into the single order.
 */
package unnamed

import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupMenu
import com.fenvetro.dxmarket.client.ui.ipo.settings
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrInvisible
import com.fenvetro.mobtr.api.DecimalValue
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * mode may be null; a null or unlisted mode makes updateInputMode do nothing, and the submit
 * button then goes to showConfirmation.
 */
class IpoRequestScreen(
	private val mode: IPOBidTypeEnum?,
	view: View,
	lifecycleOwner: LifecycleOwner
) : BaseViewHolder<IpoOrderViewModel>(view, lifecycleOwner), KeyboardStateListener {

	private val submitButton = rootView.findRequiredView<Button>(AppResources.id.submit_button)
	private val addLotButton = rootView.findRequiredView<Button>(AppResources.id.add_lot_button)
	private val remainingText = rootView.findRequiredView<AppCompatTextView>(AppResources.id.remaining_text)
	private val valueText = rootView.findRequiredView<AppCompatTextView>(AppResources.id.value_text)
	private val titleText = rootView.findRequiredView<AppCompatTextView>(AppResources.id.title_text)
	private val clientNameText = rootView.findRequiredView<AppCompatTextView>(AppResources.id.client_name_text)
	private val countText = rootView.findRequiredView<AppCompatTextView>(AppResources.id.count_text)
	private val lotText = rootView.findRequiredView<AppCompatTextView>(AppResources.id.lot_text)
	private val lotInput = rootView.findRequiredView<TextInputEditText>(AppResources.id.lot_input)
	private var quantityInput = rootView.findRequiredView<TextInputEditText>(AppResources.id.quantity_input)
	private val editableLayout = rootView.findRequiredView<LinearLayout>(AppResources.id.editable_layout)
	private val orderDetailsLayout = rootView.findRequiredView<LinearLayout>(AppResources.id.order_details_layout)
	private val selectionLayout = rootView.findRequiredView<LinearLayout>(AppResources.id.selection_layout)
	private val contentLayout = rootView.findRequiredView<LinearLayout>(AppResources.id.content_layout)
	private val paymentTypesList = rootView.findRequiredView<RecyclerView>(AppResources.id.payment_types_list)
	private val ordersList = rootView.findRequiredView<RecyclerView>(AppResources.id.orders_list)
	private val progressBar = rootView.findRequiredView<ProgressBar>(AppResources.id.progress_bar)
	private val lotProgressBar = rootView.findRequiredView<ProgressBar>(AppResources.id.lot_progress_bar)

	/**
	 * Both adapters start empty and are attached once in init; the model streams and
	 * refreshOrderSummary fill them later.
	 */
	private var paymentTypeAdapter = PaymentTypeAdapter(emptyList())
	private var ordersAdapter = IpoOrderAdapter(emptyList())
	/**
	 * Assigned only in bindOrderDetails, and only when the repository order is an OrderModel.
	 */
	private lateinit var lotTextWatcher: SimpleTextWatcher

	/**
	 * Holds the last commission text from onValueChanged and stays empty until the first emission;
	 * updateBalance and showBalance receive it.
	 */
	private var formattedValue: String = ""

	init {
		paymentTypesList.adapter = paymentTypeAdapter
		// The tapped position also goes to setQuantity, so a later onOrderListChanged reselects
		// the same index through getQuantity. The value text stays hidden behind the lot spinner
		// until a new commission arrives.
		paymentTypeAdapter.setOnItemClick { paymentType, position, _ ->
			paymentTypeAdapter.setSelectedPosition(position)
			model.setQuantity(position)
			model.setPaymentType(paymentType)
			valueText.visibility = View.GONE
			lotProgressBar.visibility = View.VISIBLE
		}
		ordersList.adapter = ordersAdapter
		ordersAdapter.onItemClickListener = { _, position ->
			showOrderMenu(position)
		}
	}

	override fun onModelChanged() {
		super.onModelChanged()

		// The instrument is set before instrumentId is read, and the submit state is seeded from
		// the current valid value before any observer fires.
		model.setInstrument(mode)
		titleText.text = model.instrumentId
		submitButton.isEnabled = model.valid.safeValue == true

		model.state.observe(lifecycleOwner) {
			onRequestStateChanged(it)
		}
		model.paymentTypes.observe(lifecycleOwner) {
			onOrderListChanged(it)
		}
		model.orderType.observe(lifecycleOwner) {
			onClientChanged(it)
		}
		model.valid.observe(lifecycleOwner) {
			onSubmitEnabledChanged(it)
		}
		model.loading.observe(lifecycleOwner) {
			onLoadingChanged(it)
		}
		model.commission.observe(lifecycleOwner) {
			onValueChanged(it)
		}

		submitButton.setOnClickListener {
			onPrimaryClicked(it)
		}
		addLotButton.setOnClickListener {
			onLotInfoClicked(it)
		}
		clientNameText.setOnClickListener {
			onCancelClicked(it)
		}
	}

	/**
	 * An error takes precedence over success: it hides the progress bar, shows the message and
	 * returns early. A success waits 1500 ms in the owner's lifecycle scope before showing the
	 * content and choosing the input mode. Any other state only shows progress.
	 */
	private fun onRequestStateChanged(state: IssueOrderResponse) {
		if (state.error.hasError()) {
			progressBar.visibility = View.GONE
			stateManager.showError(state.error.message)
			return
		}
		if (state.isSuccess) {
			lifecycleOwner.lifecycleScope.launch {
				delay(1500)
				contentLayout.visibility = View.VISIBLE
				progressBar.visibility = View.GONE
				submitButton.visibility = View.VISIBLE
				updateInputMode()
			}
		} else {
			progressBar.visibility = View.VISIBLE
		}
	}

	/**
	 * A null or empty list is ignored. Otherwise the stored quantity index is used both as the
	 * adapter selection and as the index into the list.
	 */
	private fun onOrderListChanged(list: List<PaymentType>?) {
		if (!list.isNullOrEmpty()) {
			paymentTypeAdapter.setItems(list)
			val position = model.getQuantity()
			paymentTypeAdapter.setSelectedPosition(position)
			val paymentType = list[position]
			// The selected payment type goes both to the holder of the repository's order model and
			// to the model, so the two stay in step.
			model.repository.ipoOrderModel.holder.setPaymentType(paymentType)
			model.setPaymentType(paymentType)
		}
	}

	private fun onClientChanged(user: User) {
		clientNameText.text = getString(
			AppResources.string.client_name_format,
			user.name,
			user.surname
		)
	}

	private fun onSubmitEnabledChanged(enabled: Boolean) {
		submitButton.isEnabled = enabled
	}

	private fun onLoadingChanged(loading: Boolean) {
		submitButton.isEnabled = !loading
		progressBar.setVisibleOrInvisible(loading)
	}

	/**
	 * A value of 0 keeps the lot spinner visible and hides the text. Any nonzero value, such as
	 * 1250, shows the formatted text instead. The value is formatted and stored in both cases.
	 */
	private fun onValueChanged(value: Long) {
		formattedValue = formatValue(value)
		val isHide = value != 0L
		lotProgressBar.setVisibleOrInvisible(!isHide)
		valueText.setVisibleOrInvisible(isHide)
		valueText.text = formattedValue
	}

	private fun onPrimaryClicked(view: View) {
		if (mode == IPOBidTypeEnum.MULTIPLE_PRICE) {
			model.showIssueDialog()
		} else {
			model.showConfirmation()
		}
	}

	private fun onLotInfoClicked(view: View) {
		model.updateBalance(formattedValue)
	}

	private fun onCancelClicked(view: View) {
		model.pickPaymentType()
	}

	private fun formatValue(value: Long): String {
		val formatter = application.settings.formatter
		val formattedValue = formatter.format(DecimalValue.toDouble(value))
		return context.getString(
			AppResources.string.value_format,
			formattedValue
		)
	}

	private fun updateInputMode() {
		when (mode) {
			IPOBidTypeEnum.WITH_AMOUNT -> showEditMode()
			IPOBidTypeEnum.MULTIPLE_PRICE -> showSelectionMode()
			// WITH_LOT binds the same details as the edit mode but leaves lotInput neither
			// focusable nor clickable, and it does not show editableLayout.
			IPOBidTypeEnum.WITH_LOT -> {
				lotInput.isFocusable = false
				lotInput.isClickable = false
				bindOrderDetails()
			}

			else -> Unit
		}
	}

	private fun showEditMode() {
		editableLayout.visibility = View.VISIBLE
		lotInput.isFocusable = true
		lotInput.isClickable = true
		bindOrderDetails()
	}

	/**
	 * The details are filled only when the repository order is an OrderModel. The watcher on
	 * quantityInput stores each change as the single order's lot, turning empty text into "0", and
	 * echoes that lot into lotInput.
	 */
	private fun bindOrderDetails() {
		orderDetailsLayout.visibility = View.VISIBLE
		selectionLayout.visibility = View.GONE
		val order = model.repository.ipoOrderModel.order
		if (order is OrderModel) {
			lotText.text = model.singleOrder?.label
			quantityInput.setText(model.singleOrder?.quantity)
			lotInput.setText(model.singleOrder?.label)
			lotTextWatcher = object : SimpleTextWatcher() {
				override fun onTextValueChanged(lot: String) {
					val lot = lot.ifEmpty {
						"0"
					}
					model.singleOrder?.lot = lot
					lotInput.setText(model.singleOrder?.lot)
				}
			}
			quantityInput.addTextChangedListener(lotTextWatcher)
		}

	}

	private fun showSelectionMode() {
		orderDetailsLayout.visibility = View.GONE
		selectionLayout.visibility = View.VISIBLE
		refreshOrderSummary()
	}

	/**
	 * The tapped position is stored in the repository before the menu appears, and it is also
	 * captured for the item handler.
	 */
	private fun showOrderMenu(position: Int) {
		val menu = PopupMenu(context, ordersList)
		menu.menu.add(AppResources.string.order_menu_balance)
		menu.menu.add(AppResources.string.order_menu_remove)
		model.repository.selectedOrderPosition = position
		menu.setOnMenuItemClickListener {
			return@setOnMenuItemClickListener onOrderMenuItemClicked(position, it)
		}
		menu.show()
	}

	/**
	 * The item is recognised by comparing its title with the balance string, and any other item
	 * removes the order. Returning true marks the click as handled.
	 */
	private fun onOrderMenuItemClicked(position: Int, item: MenuItem): Boolean {
		if (item.title == getString(AppResources.string.order_menu_balance)) {
			model.showBalance(formattedValue)
		} else {
			removeOrder(position)
		}
		return true
	}

	private fun removeOrder(position: Int) {
		model.multiOrder?.let {
			it.removeOrder(position)
			refreshOrderSummary()
		}
	}

	/**
	 * Example: with maxOrders 5 and 3 orders, the count reads "3", the remaining text reads "2"
	 * and the add button is enabled. With no multi order the list is empty and the button is
	 * disabled, since 0 < 0 is false. The adapter receives only the OrderModel entries, while the
	 * count uses the full list size.
	 */
	private fun refreshOrderSummary() {
		val multiOrder = model.multiOrder
		val orders = multiOrder?.orders ?: emptyList()

		ordersAdapter.setItems(orders.filterIsInstance<OrderModel>())
		countText.text = orders.size.toString()
		remainingText.text = multiOrder?.let {
			it.maxOrders - orders.size
		}.toString()
		addLotButton.isEnabled = orders.size < (multiOrder?.maxOrders ?: 0)
	}

	override fun onResume() {

		// The listener is registered here and removed in onStop, so keyboard events reach this
		// screen only between those two calls.
		application.addKeyboardStateListener(this)
	}

	override fun onStop() {
		application.removeKeyboardStateListener(this)
		model.refreshOrderEditor()
	}

	override fun onStart() {
		model.selectAccount()
	}

	/**
	 * Only a keyboard close in WITH_AMOUNT mode acts. It stores the typed text as the single
	 * order's quantity and then replaces the input with the model's balance value.
	 */
	override fun onKeyboardStateChanged(opened: Boolean, heightDiff: Int) {
		if (!opened) {
			if (mode == IPOBidTypeEnum.WITH_AMOUNT) {
				val value = lotInput.text.toString()
				model.singleOrder?.quantity = value
				lotInput.setText(model.balance.safeValue)
			}
		}
	}

	companion object {
	}
}

// Looks up a view by id and fails loudly when it is missing or of an unexpected type.
private inline fun <reified T : View> View.findRequiredView(id: Int): T {
	// The type check comes first, so a matching view returns at once. A null lookup fails that
	// check, which leads to the "not found" error naming the resource. Any other view fails with a
	// message that names its class.
	val target = findViewById<View>(id)
	if (target is T) {
		return target
	}
	if (target == null) {
		throw RuntimeException("View not found! " + context.resources.getResourceName(id))
	}
	throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
}
