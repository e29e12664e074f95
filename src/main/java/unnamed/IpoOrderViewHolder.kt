/*
 * Binds an IPO order form to its IpoOrderFormViewModel. On each model change it picks the order
 * for the current mode, pre-fills the fields when editing, and then observes the model's data to
 * fill in price, lot, quantity, button state, amounts and error text. Lot input goes back to the
 * order on every change through LotTextWatcher, but the price goes back only when the keyboard
 * closes. Menu and keyboard listeners are registered in onResume and removed in onStop.
 */
package unnamed

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.account.my.GedikMyAccountViewHolder
import com.fenvetro.dxmarket.client.ui.generic.activity.ActivityMenuListener
import com.fenvetro.dxmarket.client.ui.ipo.IpoRepository
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher
import com.fenvetro.dxmarket.client.ui.misc.TooltipHelper
import com.google.android.material.textfield.TextInputEditText

/**
 * fromEdit decides which order selectOrder returns and whether bindOrder pre-fills the form.
 * balance is shown as given.
 */
class IpoOrderViewHolder(
    private val fromEdit: Boolean,
    private val balance: String,
    view: View,
    lifecycleOwner: LifecycleOwner
): BaseViewHolder<IpoOrderFormViewModel>(view, lifecycleOwner), KeyboardStateListener, ActivityMenuListener {
    companion object

    private val TOTAL_ACCOUNT = GedikMyAccountViewHolder.AccountRowType.TOTAL_ACCOUNT.key
    private val priceEditText = rootView.findTypedView<TextInputEditText>(R.id.ipo_price_input)
    private val quantityEditText = rootView.findTypedView<TextInputEditText>(R.id.ipo_quantity_input)
    private val lotEditText = rootView.findTypedView<TextInputEditText>(R.id.ipo_lot_input)
    private val balanceTextView = rootView.findTypedView<AppCompatTextView>(R.id.ipo_balance)
    private val orderRateTextView = rootView.findTypedView<AppCompatTextView>(R.id.ipo_order_rate)
    private var lotFilter: SimpleTextWatcher? = null

    private val argbText = rootView.findTypedView<AppCompatTextView>(R.id.ipo_text1)
    private val askText = rootView.findTypedView<AppCompatTextView>(R.id.ipo_text2)
    private val ilkText = rootView.findTypedView<AppCompatTextView>(R.id.ipo_text3)

    private val confirmButton = rootView.findTypedView<Button>(R.id.ipo_confirm_order_button)

    private val formattingApi: FormattingApi = application.rootModule.defaultChartCache
    private val tooltipHelper = TooltipHelper(context)

    private var ipoRepository: IpoRepository? = null

    override fun onModelChanged() {
        super.onModelChanged()
        // The mode is set on the model before any order lookup below.
        model.setFromEdit(fromEdit)
        ipoRepository = model.ipoRepository
        val order = model.selectOrder(fromEdit)
        // Confirm starts enabled only for a non-empty lot text other than "0". For example, "" or
        // "0" disables it and "5" enables it. With a null order or null text the button is left as
        // it is.
        order?.tertiaryFormatted?.let {
            confirmButton.isEnabled = it.isNotEmpty() && it != "0"
        }
        orderRateTextView.text = model.instrumentName
        balanceTextView.text = balance

        // The fields are pre-filled before the observers are attached, so any values those
        // observers deliver replace these texts.
        if (fromEdit)
            bindOrder(order)

        // Moving the cursor to the end after setText keeps further typing appended rather than
        // inserted at the start.
        model.priceData.observe(lifecycleOwner) {
            priceEditText.setText(it)
            priceEditText.setSelection(priceEditText.length())
        }

        model.lotData.observe(lifecycleOwner) {
            lotEditText.setText(it)
            lotEditText.setSelection(lotEditText.length())
        }

        model.quantityData.observe(lifecycleOwner) {
            quantityEditText.setText(it)
            quantityEditText.setSelection(quantityEditText.length())
        }

        model.enabledData.observe(lifecycleOwner) {
            confirmButton.isEnabled = it
        }

        model.amountsData.observe(lifecycleOwner) {
            argbText.text = formattingApi.formatLongDecimalValue(it.first)
            askText.text = formattingApi.formatLongDecimalValue(it.second)
            ilkText.text = formattingApi.formatLongDecimalValue(it.third)
        }

        // An empty total clears the tooltip. Any other text is shown as a tooltip anchored on the
        // price field.
        model.totalData.observe(lifecycleOwner) {
            if (it.isEmpty())
                clearError()
            else
                showError(it)
        }

        // The watcher is bound to the order selected above, so lot edits go to that order.
        lotFilter = LotTextWatcher(order).also { textWatcher ->
            lotEditText.addTextChangedListener(textWatcher)
        }

        confirmButton.setOnClickListener{ model.navigateToConfirm() }
    }

    /**
     * With a null order, the three inputs get null text and the amount labels show a formatted 0
     * from the fallbacks. Confirm is enabled in either case.
     */
    private fun bindOrder(order: OrderModel?) {
        order?.saveState()
        confirmButton.isEnabled = true

        priceEditText.setText(order?.primaryFormatted)
        lotEditText.setText(order?.tertiaryFormatted)
        quantityEditText.setText(order?.secondaryFormatted)

        argbText.text = formattingApi.formatLongDecimalValue(order?.bounds?.min ?: 0L)
        askText.text = formattingApi.formatLongDecimalValue(order?.bounds?.max ?: 0L)
        ilkText.text = formattingApi.formatLongDecimalValue(order?.bounds?.increment ?: 0L)
    }

    class LotTextWatcher(private val order: OrderModel?): SimpleTextWatcher() {
        /**
         * Empty text is ignored, so clearing the field leaves the order's previous lot text in
         * place.
         */
        override fun onTextValueChanged(lot: String) {
            if (lot.isNotEmpty()) {
                order?.setTertiaryText(lot)
            }
        }
    }

    private fun showError(msg: String) {
        tooltipHelper.showText(priceEditText, msg)
    }

    private fun clearError() {
        tooltipHelper.showText(priceEditText, null)
    }

    /**
     * In edit mode this calls updateFields on the edited order. Otherwise it points selectIndex at
     * the last index: count 3 gives 2, and count 0 gives -1. Returning true marks the back press
     * as handled.
     */
    override fun onBackPressed(): Boolean {
        if (fromEdit) {
            model.selectOrder(true)?.updateFields()
        } else {
            val multiOrder = model.multiOrder
            multiOrder.selectIndex = multiOrder.count - 1
        }
        application.navigator.back()
        return true
    }

    override fun onResume() {
        application.addActivityMenuListener(this)
        application.addKeyboardStateListener(this)
    }

    override fun onStop() {
        application.removeActivityMenuListener(this)
        application.removeKeyboardStateListener(this)
    }

    /**
     * The price is committed only when the keyboard closes, with "." turned into ",": for example,
     * "12.5" becomes "12,5". Opening the keyboard does nothing.
     */
    override fun onKeyboardStateChanged(opened: Boolean, heightDiff: Int) {
        if (!opened) {
            val text = priceEditText.text.toString().replace(".", ",")
            model.selectOrder(fromEdit)?.setPrimaryText(text)
        }
    }
}
