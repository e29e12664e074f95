/*
 * Keeps the alert filter slider and the filter value in AlertsListDataHolder in step, in both
 * directions. Moving the slider writes the status at the new position into the holder's filter.
 * Binding FILTER_MARKER moves the slider to the holder's current filter.
 */
package com.fenvetro.dxmarket.client.ui.alert.slider;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.alert.list.AlertsListDataHolder;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.AlertStatus;
import unnamed.AppResources;
import unnamed.Listener;

public class AlertFilterSliderViewHolder extends SimpleViewHolder {
    /**
     * A plain Object, so equals is identity: bindData reacts only to this exact instance.
     */
    public static final Object FILTER_MARKER = new Object();

    private final AlertFilterSlider slider;

    public AlertFilterSliderViewHolder(Context ctx, View root, Listener listener) {
        super(ctx, root, listener);
        slider = (AlertFilterSlider) ViewUtils.findViewOrThrow(root, AppResources.R_id.alert_filter_slider);
        slider.setLeftArrow(ViewUtils.findViewOrThrow(root, AppResources.R_id.alert_filter_left_arrow));
        slider.setRightArrow(ViewUtils.findViewOrThrow(root, AppResources.R_id.alert_filter_right_arrow));
        slider.setOnPositionChangedListener(new InfiniteSlider.OnPositionChangedListener<AlertStatus>() {
            @Override
            public void positionChanged(InfiniteSlider<AlertStatus> slider, int filterId) {
                // filterId is an index into the adapter's items, so with AlertFilterSlider's list
                // position 1 yields TRIGGERED.
                final AlertStatus filter = AlertFilterSliderViewHolder.this.slider.getAdapter().getItems().get(filterId);
                AlertFilterSliderViewHolder.this.getDxApplication().getDataComponent().get(AlertsListDataHolder.class).filter.setValue(filter);
            }
        });
    }

    @Override
    public void bindData(Object data) {
        // Any other data leaves the slider where it is.
        if (FILTER_MARKER.equals(data)) {
            slider.setToItem(getDxApplication().getDataComponent().get(AlertsListDataHolder.class).filter.getValue());
        }
    }
}
