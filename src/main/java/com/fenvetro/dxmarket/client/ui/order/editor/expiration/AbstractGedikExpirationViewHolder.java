/*
 * Base for order-editor holders that show order expirations. Editor responses are unwrapped
 * through LastResultHolder; only a result that is an OrderValidationDetails is passed on to
 * bindData, which hands it to bindExpirations in the subclass. The order model and its handler,
 * cast to OrderEditorParameters, are read from OrderEditorDataHolder on every call, so subclasses
 * write expiration choices into the current model.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.expiration;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.order.editor.GedikGenericOrderViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.LastResultHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.mobtr.api.ElementList;

import java.util.ArrayList;
import java.util.List;

import unnamed.FormattingApi;
import unnamed.Listener;
import unnamed.Order;
import unnamed.OrderEditorParameters;
import unnamed.OrderEditorResponse;
import unnamed.OrderExpirationEnum;
import unnamed.OrderKind;
import unnamed.OrderValidationDetails;
import unnamed.OrderValidationDetails2;

public abstract class AbstractGedikExpirationViewHolder<OT extends OrderKind> extends GedikGenericOrderViewHolder {

    private final View container;

    public AbstractGedikExpirationViewHolder(Context context, View root, Listener updateListener, FormattingApi priceFormatter) {
        super(context, root, updateListener, priceFormatter);
        // The whole root view is kept as the container.
        this.container = root;
    }

    protected OrderValidationDetails extractExpiration(Object item) {
        if (item instanceof OrderEditorResponse) {
            LastResultHolder poller = new LastResultHolder();
            ((OrderEditorResponse) item).accept(poller);
            OrderValidationDetails2 orderValidationDetails = poller.getResult();
            // Results of other OrderValidationDetails2 types are dropped as null, as are updates
            // that are not editor responses.
            if (orderValidationDetails instanceof OrderValidationDetails) {
                return (OrderValidationDetails) orderValidationDetails;
            }
        }
        return null;
    }

    @Override
    protected Object convertUpdate(Object item) {
        return extractExpiration(item);
    }

    @Override
    public void bindData(Object data) {
        bindExpirations((OrderValidationDetails) data);
    }

    /**
     * Receives the expirations allowed for the order, as converted from an editor response.
     */
    public abstract void bindExpirations(OrderValidationDetails expirationInfo);

    protected OrderEditorParameters getExpirationModel() {
        // The order handler is cast, so the current model must use an OrderEditorParameters
        // handler or this throws ClassCastException.
        return (OrderEditorParameters) getOrderModel().getOrderHandler();
    }

    protected Order getOrderModel() {
        return getDxApplication().getDataComponent().get(OrderEditorDataHolder.class).getModel();
    }


    /**
     * Copies the element list into a typed list in the same order, casting each element to
     * OrderExpirationEnum; an empty list gives an empty result.
     */
    protected static List<OrderExpirationEnum> toExpirationList(ElementList expirations) {
        List<OrderExpirationEnum> expirationEnums = new ArrayList<>();
        for (int i = 0; i < expirations.size(); i++) {
            expirationEnums.add((OrderExpirationEnum) expirations.get(i));
        }
        return expirationEnums;
    }
}
