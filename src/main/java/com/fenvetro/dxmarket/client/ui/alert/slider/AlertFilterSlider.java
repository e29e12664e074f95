/*
 * An endless slider over alert statuses whose adapter offers a fixed list of four statuses and
 * labels each one with the push-type message for that status. The slider gets its adapter from
 * createAdapter. The adapter is an inner class tied to this slider instance, and it ignores any
 * attempt to replace its items.
 */
package com.fenvetro.dxmarket.client.ui.alert.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.alert.AlertPushUtils;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderAdapter;
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderItemViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider;

import java.util.Arrays;
import java.util.List;

import unnamed.AlertStatus;

public class AlertFilterSlider extends InfiniteSlider<AlertStatus> {

    public AlertFilterSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Adapter<AlertStatus> createAdapter(InfiniteSlider<AlertStatus> slider) {
        return new AlertFilterAdapter(slider);
    }

    private class AlertFilterAdapter extends DefaultInfiniteSliderAdapter<AlertStatus> {


        public AlertFilterAdapter(InfiniteSlider<AlertStatus> slider) {
            super(slider);
        }

        @Override
        protected List<AlertStatus> createItems() {
            // List order sets the positions: 0 is ACTIVE, 1 TRIGGERED, 2 CANCELLED and 3 EXPIRED.
            // AlertFilterSliderViewHolder turns a position back into a status by indexing this
            // list.
            return Arrays.asList(AlertStatus.ACTIVE, AlertStatus.TRIGGERED, AlertStatus.CANCELLED, AlertStatus.EXPIRED);
        }

        @Override
        protected GenericViewHolder<AlertStatus> createHolder(final Context context, View root) {
            return new DefaultInfiniteSliderItemViewHolder<AlertStatus>(context, root, this) {
                @Override
                public void bindData(AlertStatus data) {
                    getTextView().setText(AlertPushUtils.getPushTypeMessage(context, data));
                }
            };
        }

        @Override
        public boolean setItems(List<AlertStatus> items) {
            // Returns false and leaves the list untouched, so the four statuses from createItems
            // stay fixed.
            return false;
        }
    }

}
