/*
 * Fills a slider with the order types allowed by the bound validation details, moves it to the
 * type to show, and publishes the user's later choices as OrderTypeChangedEvent through the
 * observer registry. The preferred type lives in the shared OrderEditorDataHolder, and
 * selectPreferredType consumes it by resetting it to DEFAULT once a matching slider item is found.
 * For that reason bindOrderType saves and restores the preference around the move to the current
 * strategy's type. Editor responses become validation details through LastResultHolder, and the
 * close token reapplies any pending preference, so bindOrderType must run first.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.common;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider;
import com.fenvetro.dxmarket.client.ui.order.editor.LastResultHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorPresenter;
import com.fenvetro.dxmarket.client.ui.order.editor.commons.OrderTypeSlider;
import com.fenvetro.dxmarket.client.util.BundleUtils;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.mobtr.api.ElementList;

import unnamed.AppResources;
import unnamed.EmptyOrderValidationParams;
import unnamed.Listener;
import unnamed.Order;
import unnamed.OrderEditorResponse;
import unnamed.OrderEntryTypeDetails;
import unnamed.OrderTypeItem;
import unnamed.OrderTypeChangedEvent;
import unnamed.OrderValidationDetails2;
import unnamed.SessionController;

/**
 * Shows the available order types in a slider and reports the user's choice as an
 * OrderTypeChangedEvent.
 */
public class GedikOrderTypeSelectionViewHolder extends GenericViewHolder {

    /**
     * Last bound details; selectPreferredType reads its available types, so it must be set before
     * a preference can be applied.
     */
    private OrderValidationDetails2 orderType;
    private final View container;
    private OrderTypeSlider orderTypeSlider;

    public GedikOrderTypeSelectionViewHolder(Context context, View root, Listener updateListener) {
        super(context, root, updateListener);
        container = ViewUtils.findView(root, AppResources.id.order_type_container);
        // The slider is cast to OrderTypeSlider, so the layout behind this id must contain that
        // view class.
        orderTypeSlider = (OrderTypeSlider) root.findViewById(AppResources.id.order_type_slider);
        orderTypeSlider.setRightArrow(root.findViewById(AppResources.id.order_type_right_arrow));
        orderTypeSlider.setLeftArrow(root.findViewById(AppResources.id.order_type_left_arrow));
    }

    public void bindOrderType(OrderValidationDetails2 orderType) {
        this.orderType = orderType;
        // Items are rebuilt on every bind, in the order of getAvailableOrderTypes, which keeps
        // slider indexes equal to list indexes for selectPreferredType and the position listener.
        orderTypeSlider.getAdapter().setItems(OrderTypeItem.buildItems(orderType.getAvailableOrderTypes(), getContext(), getDxApplication().getRootModule().createInstrument()));
        if (!(orderType.getOrderValidation() instanceof EmptyOrderValidationParams)) {
            // The container is hidden when the model's strategy is a SessionController, while the
            // slider itself is still made visible.
            container.setVisibility(hasRestrictedModel() ? View.GONE : View.VISIBLE);
            orderTypeSlider.setVisibility(View.VISIBLE);
            OrderEntryTypeDetails pendingTypeTO = getDxApplication().getDataComponent().get(OrderEditorDataHolder.class).getPreferredOrderTypeTO();
            selectPreferredType(getOrderModel().getStrategy().getResult());
            getDxApplication().getDataComponent().get(OrderEditorDataHolder.class).setPreferredOrderTypeTO(pendingTypeTO);
            // The listener is attached only after the slider has been moved to the strategy's
            // type; its index i looks up the item in the adapter's current list.
            orderTypeSlider.setOnPositionChangedListener(new InfiniteSlider.OnPositionChangedListener<OrderTypeItem>() {
                @Override
                public void positionChanged(InfiniteSlider<OrderTypeItem> slider, int i) {
                    OrderTypeItem orderTypeItem = slider.getAdapter().getItems().get(i);
                    getObserverRegistry().dispatch(new OrderTypeChangedEvent(GedikOrderTypeSelectionViewHolder.this, orderTypeItem.getOrderType(), i));
                }
            });
        } else {
            // With empty validation params, user moves of the slider dispatch nothing.
            orderTypeSlider.setOnPositionChangedListener(null);
        }
        // A preference still pending after the step above, for example one set before this bind,
        // is applied now and consumed if a matching type exists.
        if (!OrderEntryTypeDetails.DEFAULT.equals(getDxApplication().getDataComponent().get(OrderEditorDataHolder.class).getPreferredOrderTypeTO())) {
            selectPreferredType(getDxApplication().getDataComponent().get(OrderEditorDataHolder.class).getPreferredOrderTypeTO());
        }
    }

    protected OrderValidationDetails2 extractOrderType(Object item) {
        // LastResultHolder visits the response and keeps its last result, which is returned as the
        // new details.
        if (item instanceof OrderEditorResponse) {
            LastResultHolder poller = new LastResultHolder();
            ((OrderEditorResponse) item).accept(poller);
            return poller.getResult();
        } else if (OrderEditorPresenter.CLOSE_TOKEN.equals(item)){
            // The close token applies the pending preference as a side effect and still yields
            // null like any other unmatched item.
            selectPreferredType(getDxApplication().getDataComponent().get(OrderEditorDataHolder.class).getPreferredOrderTypeTO());
        }
        return null;
    }

    // Moves the slider to the preferred type and clears the pending preference once applied
    private void selectPreferredType(OrderEntryTypeDetails preferredTypeTO) {
        // Linear scan; only the first type matching by BundleUtils.isSameType is selected. With no
        // match the slider stays put and the preference stays pending.
        ElementList orderTypes = orderType.getAvailableOrderTypes();
        for (int i = 0; i < orderTypes.size(); i++) {
            if (BundleUtils.isSameType(preferredTypeTO, (OrderEntryTypeDetails) orderTypes.get(i))) {
                orderTypeSlider.setToItem(i);
                getDxApplication().getDataComponent().get(OrderEditorDataHolder.class).setPreferredOrderTypeTO(OrderEntryTypeDetails.DEFAULT);
                break;
            }
        }
    }

    protected Order getOrderModel() {
        return getDxApplication().getDataComponent().get(OrderEditorDataHolder.class).getModel();
    }

    private boolean hasRestrictedModel() {
        // A SessionController strategy counts as restricted and hides the container in
        // bindOrderType.
        return getOrderModel().getStrategy() instanceof SessionController;
    }

    @Override
    protected Object convertUpdate(Object observableObject) {
        return extractOrderType(observableObject);
    }

    @Override
    public void bindData(Object observerableObject) {
        bindOrderType(((OrderValidationDetails2) observerableObject));
    }
}
