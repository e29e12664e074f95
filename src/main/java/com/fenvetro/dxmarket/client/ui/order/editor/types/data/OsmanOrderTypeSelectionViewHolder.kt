/*
 * Lets the user pick an order type on a slider built from the available types in an
 * OrderValidationDetails2. bindData fills the slider, selects the strategy's current type and then
 * any pending preferred type. convertUpdate turns editor responses into new details through
 * LastResultHolder, and on the close token it selects the preferred type again. The preferred type
 * is kept in OrderEditorDataHolder and is reset to DEFAULT once a slider item matching it has been
 * selected.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.types.data

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.R
import com.fenvetro.dxmarket.client.ui.order.editor.GedikGenericOrderViewHolder
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorPresenter
import com.fenvetro.dxmarket.client.ui.order.editor.LastResultHolder
import com.fenvetro.dxmarket.client.ui.order.editor.commons.OrderTypeSlider
import com.fenvetro.dxmarket.client.util.BundleUtils
import com.fenvetro.mobtr.api.ElementList
import unnamed.BaseQuote
import unnamed.EmptyOrderValidationParams
import unnamed.FormattingApi
import unnamed.Listener
import unnamed.Order
import unnamed.OrderEditorResponse
import unnamed.OrderEntryTypeDetails
import unnamed.OrderTypeItem
import unnamed.OrderTypeChangedEvent
import unnamed.OrderValidationDetails2

class OsmanOrderTypeSelectionViewHolder<OT : BaseQuote?>(context: Context, view: View,
                                                         listener: Listener,
                                                         formatter: FormattingApi) : GedikGenericOrderViewHolder<OT, Any>(context, view, listener, formatter) {
    private val orderTypeSlider: OrderTypeSlider
    private val model: Order
    /**
     * Set by bindItem; selectOrderType reads it with a non-null assertion, so an item must be
     * bound before the close token is handled.
     */
    private var currentItem: OrderValidationDetails2? = null
    override fun bindData(o: Any) {
        bindItem(o as OrderValidationDetails2)
    }

    override fun convertUpdate(o: Any): Any? {
        return handleUpdate(o)
    }

    fun bindItem(item: OrderValidationDetails2) {
        currentItem = item
        // The adapter items are rebuilt on every bind, whether or not validation is empty.
        orderTypeSlider.getAdapter().setItems(OrderTypeItem.buildItems(item.availableOrderTypes, context, dxApplication.rootModule.createInstrument()))
        // With empty validation params the slider is not made visible and its listener is removed,
        // so moves post nothing. Otherwise it is shown, set to the strategy's type, and each move
        // posts an OrderTypeChangedEvent with the chosen type and position.
        if (item.orderValidation !is EmptyOrderValidationParams) {
            orderTypeSlider.setVisibility(View.VISIBLE)
            val orderType: OrderEntryTypeDetails = model.strategy.result
            selectOrderType(orderType)
            orderTypeSlider.setOnPositionChangedListener { slider, position ->
                val selectedItem = slider.getAdapter().getItems().get(position) as OrderTypeItem
                observerRegistry.post(OrderTypeChangedEvent(this, selectedItem.orderType, position))
            }
        } else {
            orderTypeSlider.setOnPositionChangedListener(null)
        }
        // A preferred type other than DEFAULT overrides the strategy's selection. If it matches an
        // available type it is consumed and reset, so it applies only once.
        if (OrderEntryTypeDetails.DEFAULT != dxApplication.dataComponent[OrderEditorDataHolder::class.java].preferredOrderTypeTO) {
            val preferredOrderTypeTO: OrderEntryTypeDetails = dxApplication.dataComponent[OrderEditorDataHolder::class.java].preferredOrderTypeTO
            selectOrderType(preferredOrderTypeTO)
        }
    }

    protected fun handleUpdate(updateObject: Any): OrderValidationDetails2? {
        // The response is visited by a LastResultHolder, and its result, which may be null, is
        // returned as the new details.
        if (updateObject is OrderEditorResponse) {
            val result = LastResultHolder()
            updateObject.accept(result)
            return result.result
        }
        // The close token selects the pending preferred type and returns null.
        if (OrderEditorPresenter.CLOSE_TOKEN == updateObject) {
            val preferredOrderTypeTO: OrderEntryTypeDetails = dxApplication.dataComponent[OrderEditorDataHolder::class.java].preferredOrderTypeTO
            selectOrderType(preferredOrderTypeTO)
        }
        return null
    }

    /**
     * Scans the available types in order and moves the slider to the first index that isSameType
     * matches. With no match the slider stays where it is and the preference is left alone.
     * Example: with types [A, B, C] and a preferred type matching B, the slider goes to index 1
     * and the preference resets to DEFAULT.
     */
    private fun selectOrderType(orderType: OrderEntryTypeDetails) {
        val availableTypes: ElementList = currentItem!!.availableOrderTypes
        val size: Int = availableTypes.size
        for (i in 0 until size) {
            if (BundleUtils.isSameType(orderType, availableTypes.get(i) as OrderEntryTypeDetails)) {
                orderTypeSlider.setToItem(i)
                val dataHolder = dxApplication.dataComponent[OrderEditorDataHolder::class.java]
                // Only a preferred type equal to the one just selected is cleared, so selecting
                // the strategy's own type leaves a different preference pending.
                if (orderType == dataHolder.preferredOrderTypeTO) {
                    dataHolder.preferredOrderTypeTO = OrderEntryTypeDetails.DEFAULT
                }
                break
            }
        }
    }

    init {
        orderTypeSlider = view.findViewById<View>(R.id.order_editor_order_type_slider) as OrderTypeSlider
        // Captured once at construction, so a model that later replaces this one in the holder is
        // not seen here.
        model = dxApplication.dataComponent[OrderEditorDataHolder::class.java].model
        orderTypeSlider.setRightArrow(view.findViewById(R.id.slider_arrow_right))
        orderTypeSlider.setLeftArrow(view.findViewById(R.id.slider_arrow_left))
    }
}
