/*
 * Drives the conditional-price section of the order editor from the current order's price
 * parameters, which are fetched again from the data component on each access. The constructor
 * wires up the views, the step-button field, the slider, the switch and the symbol label, and each
 * UI event writes into the model through setMarketField, setActive, step, applyText or setSymbol.
 * The order-ticket callbacks read the model back into the views, and onOrderBound runs all four of
 * them in turn. A label click sets a flag that makes the next onStopUpdate subscribe to the
 * instrument repository. Picking an instrument clears that flag, so a later onStopUpdate
 * unsubscribes.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.types.data

import android.content.Context
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.fenvetro.dxmarket.client.navigation.InstrumentSearchNavigation
import com.fenvetro.dxmarket.client.navigation.NavigationAction
import com.fenvetro.dxmarket.client.ui.alert.slider.PriceTypeSlider
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import com.fenvetro.dxmarket.client.ui.order.editor.GedikGenericOrderViewHolder
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder
import com.fenvetro.dxmarket.client.ui.order.editor.OrderFieldWatcher
import com.fenvetro.dxmarket.client.util.BundleUtils
import com.fenvetro.dxmarket.client.util.ViewUtils
import com.fenvetro.dxmarket.client.util.extensions.isVisible
import com.fenvetro.dxmarket.client.util.extensions.resolveSymbol
import com.fenvetro.dxmarket.client.util.extensions.setExpandedAnimated
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import unnamed.AbstractOrder
import unnamed.AppResources
import unnamed.BaseOrderEditorParameters
import unnamed.ConditionalOrder
import unnamed.EditTextViewSet
import unnamed.FieldTextUpdater
import unnamed.FormattingApi
import unnamed.Instrument2
import unnamed.Listener
import unnamed.Order
import unnamed.OrderDuration
import unnamed.OrderTicket
import unnamed.PriceInputFilter
import unnamed.PriceOrder
import unnamed.MarketField
import unnamed.StopLimitOrder
import unnamed.StopOrder
import unnamed.TradeOrder
import unnamed.OrderInputField
import unnamed.ViewSetSpec
import unnamed.addFocusChangeListener

/**
 * Editor section for a conditional price: a switch enabling the condition, a symbol label, a
 * price-type slider and a value field. It listens to its value field's step buttons and, while
 * waiting for a new symbol, to the instrument repository.
 */
open class OrderConditionViewHolder<OT : ConditionalOrder?> : GedikGenericOrderViewHolder<OT, Any>, OrderInputField.Callback,
    InstrumentListener {
    private val conditionSwitch: SwitchCompat
    private val valueContainer: View
    private val priceLabel: TextView
    private val priceTypeContainer: View
    private val progressBar: ProgressBar
    private val valueInput: EditText
    private val priceTypeSlider: PriceTypeSlider
    private val valueWatcher: TextWatcher?
    private val valueWrapper: OrderInputField

    private val activeColor: Int
    /**
     * Set by a click on the symbol label and cleared when a condition instrument is selected;
     * onStopUpdate reads it to choose between adding and removing the repository listener.
     */
    private var awaitingInstrument = false

    /**
     * Each required view is looked up by id and checked for its class. A missing view throws
     * RuntimeException with the resource name, and a view of the wrong class throws with the found
     * class name, so the layout must contain every one of these ids.
     */
    constructor(
        context: Context,
        view: View,
        listener: Listener,
        formatter: FormattingApi
    ) : super(context, view, listener, formatter) {
        val switchView: View?
        val contentView: View?
        switchView = view.findViewById(AppResources.id.condition_switch)
        if (switchView is SwitchCompat) {
            conditionSwitch = switchView
        } else if (switchView == null) {
            throw RuntimeException("View not found! " + view.context.resources.getResourceName(AppResources.id.condition_switch))
        } else {
            throw RuntimeException("Wrong id. Found: " + switchView.javaClass.canonicalName)
        }
        contentView = view.findViewById(AppResources.id.condition_content)
        if (contentView is View) {
            valueContainer = contentView
        } else {
            if (contentView == null) {
                throw RuntimeException("View not found! " + view.context.resources.getResourceName(AppResources.id.condition_content))
            }
            throw RuntimeException("Wrong id. Found: " + contentView.javaClass.canonicalName)
        }
        var resViewHolder: View?
        resViewHolder = view.findViewById(AppResources.id.condition_symbol)
        if (resViewHolder is TextView) {
            priceLabel = resViewHolder
        } else {
            if (resViewHolder == null) {
                throw RuntimeException("View not found! " + view.context.resources.getResourceName(AppResources.id.condition_symbol))
            }
            throw RuntimeException("Wrong id. Found: " + resViewHolder.javaClass.canonicalName)
        }
        resViewHolder = view.findViewById(AppResources.id.condition_value_container)
        if (resViewHolder is View) {
            priceTypeContainer = resViewHolder
        } else {
            if (resViewHolder == null) {
                throw RuntimeException("View not found! " + view.context.resources.getResourceName(AppResources.id.condition_value_container))
            }
            throw RuntimeException("Wrong id. Found: " + resViewHolder.javaClass.canonicalName)
        }
        resViewHolder = view.findViewById(AppResources.id.condition_progress)
        if (resViewHolder is ProgressBar) {
            progressBar = resViewHolder
        } else {
            if (resViewHolder == null) {
                throw RuntimeException("View not found! " + view.context.resources.getResourceName(AppResources.id.condition_progress))
            }
            throw RuntimeException("Wrong id. Found: " + resViewHolder.javaClass.canonicalName)
        }
        resViewHolder = view.findViewById(AppResources.id.condition_value_edit)
        if (resViewHolder is EditText) {
            valueInput = resViewHolder
        } else {
            if (resViewHolder == null) {
                throw RuntimeException("View not found! " + view.context.resources.getResourceName(AppResources.id.condition_value_edit))
            }
            throw RuntimeException("Wrong id. Found: " + resViewHolder.javaClass.canonicalName)
        }
        activeColor = context.getColor(AppResources.color.condition_active)
        BundleUtils.addInputFilter(valueInput, PriceInputFilter())
        // The wrapper takes its minus, plus and info views from priceTypeContainer, and
        // setCallback(this) routes the step buttons to onStep.
        valueWrapper = OrderInputField.Builder(
            context
        )
            .setDecreaseView(ViewUtils.findView(priceTypeContainer, AppResources.id.condition_value_minus))
            .setIncreaseView(ViewUtils.findView(priceTypeContainer, AppResources.id.condition_value_plus) as View)
            .setEditText(valueInput)
            .setInfoView(ViewUtils.findView(priceTypeContainer, AppResources.id.condition_value_error) as TextView)
            .setTitle(getString(AppResources.string.condition_price_title))
            .setContainer(priceTypeContainer)
            .setCallback(this)
            .build()
        // the field is never left without text
        if (valueWrapper.editText.text.toString().isEmpty()) {
            valueWrapper.editText.setText(" ")
        }
        // Two focus listeners are added. The second reads the model's formatted value at focus
        // time, so it follows whichever order is current.
        valueWrapper.editText.addFocusChangeListener(com.fenvetro.dxmarket.client.ui.misc.FieldFocusListener(context))
        valueWrapper.editText.addFocusChangeListener(object : TextFieldFocusListener() {
            override fun getText(): String {
                return conditionModel.formattedValue
            }
        })
        // The watcher is kept so that release and onOrderTicketUpdated can refer to this same
        // instance.
        valueWatcher = createValueWatcher(valueWrapper, inputSettings)
        valueWrapper.editText.addTextChangedListener(valueWatcher)
        priceTypeSlider = ViewUtils.findNonNullViewById(view, AppResources.id.condition_price_type_slider) as PriceTypeSlider
        priceTypeSlider.setLeftArrow(ViewUtils.findNonNullViewById(view, AppResources.id.condition_slider_left_arrow))
        priceTypeSlider.setRightArrow(ViewUtils.findNonNullViewById(view, AppResources.id.condition_slider_right_arrow))
        // The slider position indexes its adapter's items, so the adapter order must match the
        // MarketField values it holds.
        priceTypeSlider.setOnPositionChangedListener { _, position: Int ->
            val item = priceTypeSlider.getAdapter().getItems()[position] as MarketField
            conditionModel.setMarketField(item)
        }
        conditionSwitch.setOnCheckedChangeListener { button: CompoundButton?, checked: Boolean ->
            if (valueContainer.isVisible() && checked) {
                conditionSwitch.setChecked(false)
                return@setOnCheckedChangeListener
            }
            // Otherwise the model's active flag follows the switch, and the content expands or
            // collapses to match it.
            conditionModel.setActive(checked)
            valueContainer.setExpandedAnimated(checked, true)
        }
        // Only this click sets awaitingInstrument, and onStopUpdate subscribes to the
        // instrument repository only while that flag is set.
        priceLabel.setOnClickListener { v: View? ->
            awaitingInstrument = true
            // The picked instrument is handled by onConditionInstrumentSelected once onStopUpdate
            // has registered the repository listener.
            dxApplication.createNavigation().navigate(InstrumentSearchNavigation as NavigationAction)
        }
    }

    /**
     * Runs the four ticket callbacks in order so that a fresh bind shows the whole model. For
     * example, a ticket that has a condition and is not dirty first gets its symbol, slider
     * position and error, then the checked and expanded switch, then its value text, then its
     * error again.
     */
    override fun onOrderBound(model: Order?) {
        super.onOrderBound(model)
        onOrderTicketChanged(conditionModel)
        onOrderTicketAdded(conditionModel)
        onOrderTicketUpdated(conditionModel)
        onOrderTicketCleared(conditionModel)
    }

    /**
     * Switch visibility follows canHaveConditions. The slider, value container and progress bar
     * are touched only when the ticket has a condition; otherwise they keep whatever visibility
     * they had.
     */
    override fun onOrderTicketChanged(conditionModel: OrderTicket) {
        conditionSwitch.setVisibleOrGone(conditionModel.canHaveConditions())
        if (conditionModel.hasCondition()) {
            priceTypeSlider.setVisibleOrGone(!conditionModel.isDirty)
            priceTypeContainer.setVisibleOrGone(!conditionModel.isDirty)
            progressBar.setVisibleOrGone(conditionModel.isDirty)
            // While the ticket is dirty, the progress bar replaces the slider and value field, and
            // the symbol, slider position and error are left unrefreshed.
            if (!conditionModel.isDirty) {
                priceLabel.text = formatter.resolveSymbol(conditionModel.symbol)
                priceTypeSlider.setToItem(conditionModel.marketField)
                onOrderTicketCleared(conditionModel)
            }
        }
        // All four inputs follow canEditConditions, whether or not a condition exists.
        conditionSwitch.isEnabled = conditionModel.canEditConditions()
        priceLabel.isEnabled = conditionModel.canEditConditions()
        priceTypeSlider.isEnabled = conditionModel.canEditConditions()
        valueInput.isEnabled = conditionModel.canEditConditions()
    }

    /**
     * Setting isChecked fires the constructor's switch listener when the state actually changes,
     * and that listener also writes setActive back to the model.
     */
    override fun onOrderTicketAdded(conditionModel: OrderTicket) {
        conditionSwitch.isChecked = conditionModel.hasCondition()
        valueContainer.setExpandedAnimated(conditionModel.hasCondition(), false)
    }

    /**
     * Reached through the wrapper's minus and plus views. The model applies the step first, then
     * the field text is rewritten from the model.
     */
    override fun onStep(up: Boolean) {
        conditionModel.step(up)
        onOrderTicketUpdated(conditionModel)
        // A step can change both the value and its error, so both are refreshed after the
        // model changes.
        bindField(valueWrapper, conditionModel.text)
    }

    /**
     * Called from the constructor with valueWrapper. The cast to ViewSetSpec<EditText> throws
     * ClassCastException if the set is not of that type.
     */
    protected fun createValueWatcher(quantityEdit: EditTextViewSet, errorHandler: FieldTextUpdater): TextWatcher {
        return ConditionFieldAdapter(context, quantityEdit as ViewSetSpec<EditText>, errorHandler, formatter)
    }

    /**
     * The watcher is removed after the base release, so later edits no longer pass through
     * ConditionFieldAdapter.
     */
    override fun release() {
        super.release()
        valueWrapper.editText.removeTextChangedListener(valueWatcher)
    }

    /**
     * Writes the model's formatted value into the field, with the field's enabled state taken from
     * isFieldEnabled and valueWatcher passed along to setTextWithWatcher.
     */
    override fun onOrderTicketUpdated(conditionModel: OrderTicket) {
        setTextWithWatcher(valueWrapper.editText, conditionModel.formattedValue, conditionModel.isFieldEnabled, valueWatcher)
    }

    /**
     * Binds the field to the model's text, which is the same string that ConditionFieldAdapter
     * reports from formatValue.
     */
    override fun onOrderTicketCleared(conditionModel: OrderTicket) {
        bindField(valueWrapper, conditionModel.text)
    }

    /**
     * Here a non-empty model text counts as an error: the value field takes focus and true is
     * returned. Otherwise the base class decides.
     */
    override fun focusError(): Boolean {
        if (conditionModel.text.isNotEmpty()) {
            focusView(valueWrapper.editText)
            return true
        }
        return super.focusError()
    }

    /**
     * Looked up on each access, so the holder always reads the order that the data holder
     * currently carries.
     */
    private val orderModel: Order
        private get() = dxApplication.dataComponent[OrderEditorDataHolder::class.java].model

    /**
     * Throws ClassCastException if the order handler is not a BaseOrderEditorParameters. Every use
     * of the model in this class goes through this getter.
     */
    protected val conditionModel: OrderTicket
        protected get() = (orderModel.orderHandler as BaseOrderEditorParameters).priceParams

    // the instrument repository is only listened to after the symbol label was clicked
    override fun onStopUpdate() {
        super.onStopUpdate()
        // When the flag is clear, the listener is removed; this includes the first stop after a
        // pick has cleared it.
        if (awaitingInstrument) dxApplication.dataComponent[InstrumentRepository::class.java].addListener(this) else dxApplication.dataComponent[InstrumentRepository::class.java].removeListener(
            this
        )
    }

    /**
     * Clearing the flag lets the next onStopUpdate unsubscribe, so only one instrument pick is
     * taken per label click.
     */
    override fun onConditionInstrumentSelected(newInstrument: Instrument2) {
        awaitingInstrument = false
        // The symbol label is set only in onOrderTicketChanged, so it shows the new symbol once
        // that callback runs on a ticket that is no longer dirty.
        conditionModel.setSymbol(newInstrument.getSymbol())
    }

    // order callbacks not used by this holder
    override fun onOrderUpdated(order: AbstractOrder?) {}
    override fun onOrderChanged(order: TradeOrder?) {}
    override fun onPriceOrderChanged(order: PriceOrder?) {}
    override fun onStopOrderChanged(order: StopOrder?) {}
    override fun onStopLimitOrderChanged(order: StopLimitOrder?) {}
    override fun onPriceOrderUpdated(order: PriceOrder?) {}
    override fun onStopOrderUpdated(order: StopOrder?) {}
    override fun onStopLimitOrderUpdated(order: StopLimitOrder?) {}
    override fun onPriceOrderReset(order: PriceOrder?) {}
    override fun onStopOrderReset(order: StopOrder?) {}
    override fun onDurationChanged(duration: OrderDuration?) {}

    override fun onAnalysisInstrumentSelected(newInstrument: Instrument2) {}
    override fun onTradableInstrumentSelected(newInstrument: Instrument2) {}
    /**
     * Ties the value field to the conditional price in the model. Typed text is accepted only when
     * the ticket's applyText accepts it.
     */
    inner class ConditionFieldAdapter(
        context: Context,
        errorFieldWrapper: ViewSetSpec<EditText>,
        errorHandler: FieldTextUpdater,
        formatter: FormattingApi
    ) : OrderFieldWatcher<OrderTicket>(context, errorFieldWrapper, errorHandler, formatter) {
        /**
         * The field displays the model's formatted value.
         */
        override fun formatDisplay(order: OrderTicket): String {
            return getPriceString(order)
        }

        /**
         * Returns the model's text, the same string that focusError treats as an error when it is
         * not empty.
         */
        override fun formatValue(order: OrderTicket): String {
            return getPriceError(order)
        }

        override fun isValid(order: OrderTicket, text: String): Boolean {
            return acceptsPriceText(order, text)
        }

        /**
         * Resolved on each call, so the watcher follows the order currently held by the data
         * holder.
         */
        override fun getOrder(): OrderTicket {
            return conditionModel
        }

        protected fun getPriceError(conditionModel: OrderTicket): String {
            return conditionModel.text
        }

        protected fun acceptsPriceText(conditionModel: OrderTicket, text: String): Boolean {
            return conditionModel.applyText(text)
        }

        protected fun getPriceString(conditionModel: OrderTicket): String {
            return conditionModel.formattedValue
        }
    }
}
