/*
 * Edits the expiration type of a stock order with one slider. bindExpirations fills the slider
 * with the allowed expirations from the bound details, and each slider move stores the chosen type
 * in the order model's OrderEditorParameters. There is no date or period selection, and every
 * parameter and order callback from the base holder is left empty.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.expiration;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.AbstractOrder;
import unnamed.AppResources;
import unnamed.DoubleParameter;
import unnamed.ExecutionNode;
import unnamed.FormattingApi;
import unnamed.Listener;
import unnamed.LongParameter;
import unnamed.NumberParameter;
import unnamed.OrderExpirationEnum;
import unnamed.OrderKind;
import unnamed.OrderValidationDetails;
import unnamed.TextParameter;

public class StockExpirationViewHolder<OT extends OrderKind> extends AbstractGedikExpirationViewHolder<OT> {

    private ExpirationTypeSlider expirationSlider;

    public StockExpirationViewHolder(Context context, View root, Listener updateListener, FormattingApi priceFormatter) {
        super(context, root, updateListener, priceFormatter);
        expirationSlider = (ExpirationTypeSlider) ViewUtils.findView(root, AppResources.id.expiration_type_slider);
        // The listener is attached before any items exist; it only acts once bindExpirations has
        // filled the adapter.
        expirationSlider.setOnPositionChangedListener(new InfiniteSlider.OnPositionChangedListener<OrderExpirationEnum>() {
            @Override
            public void positionChanged(InfiniteSlider<OrderExpirationEnum> slider, int i) {
                OrderExpirationEnum expiration = slider.getAdapter().getItems().get(i);
                // Only the expiration type is written; period and time in the model are left
                // unchanged.
                getExpirationModel().setExpirationType(expiration);
            }
        });
        expirationSlider.setLeftArrow(ViewUtils.findView(root, AppResources.id.expiration_type_left_arrow));
        expirationSlider.setRightArrow(ViewUtils.findView(root, AppResources.id.expiration_type_right_arrow));
    }

    @Override
    public void bindExpirations(OrderValidationDetails expirationInfo) {
        // Replaces all slider items with the bound list on each call.
        expirationSlider.getAdapter().setItems(toExpirationList((expirationInfo.getExpirations())));
    }

    @Override
    public void onParameterSet(NumberParameter number) {

    }

    @Override
    public void onParameterChanged(NumberParameter number) {

    }

    @Override
    public void onParameterCleared(NumberParameter number) {

    }

    @Override
    public void onParameterSet(LongParameter marginLong) {

    }

    @Override
    public void onParameterChanged(LongParameter marginLong) {

    }

    @Override
    public void onParameterCleared(LongParameter marginLong) {

    }

    @Override
    public void onParameterSet(DoubleParameter marginDouble) {

    }

    @Override
    public void onParameterSet(TextParameter text) {

    }

    @Override
    public void onParameterChanged(TextParameter text) {

    }

    @Override
    public void onParameterSet(ExecutionNode executionNode) {

    }

    @Override
    public void onOrderUpdated(AbstractOrder abstractOrder) {

    }
}
