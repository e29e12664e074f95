/*
 * Lets the user pick a short-sell type for the bound order with an enable switch and a type
 * slider. The order's type list goes into the slider on bind and whenever onShortSellTypesChanged
 * brings a new list. After each load, refresh resets the switch, the title and the slider to the
 * first item. While the switch is on, each slider move applies the shown type to the order, and
 * turning the switch off applies NORMAL.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.shortsell;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.fenvetro.dxmarket.client.ui.misc.animation.AnimationLayout;
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider;
import com.fenvetro.dxmarket.client.ui.order.editor.GedikGenericOrderViewHolder;
import com.fenvetro.dxmarket.client.util.ResourceUtils;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import java.util.List;

import unnamed.AbstractOrder;
import unnamed.AppResources;
import unnamed.BaseQuote;
import unnamed.ExecutionNode;
import unnamed.FormattingApi;
import unnamed.Listener;
import unnamed.Order;
import unnamed.OrderDataModel;
import unnamed.OrderErrorModel;
import unnamed.OrderExecutionModel;
import unnamed.ShortSellType;
import unnamed.SideOrderModel;

public class ShortSellViewHolder<OT extends BaseQuote> extends GedikGenericOrderViewHolder<OT, Object> {
    /**
     * False until onOrderBound. While it is false, updateItems and refresh do nothing, so nothing
     * is drawn before binding.
     */
    private boolean bound = false;
    private final AnimationLayout animationLayout;
    private final TextView statusText;
    private final SwitchCompat enableSwitch;
    private final ShortSellSlider slider;
    private final CompoundButton.OnCheckedChangeListener checkListener;

    public ShortSellViewHolder(final Context context, View view, Listener listener, FormattingApi formattingApi) {
        super(context, view, listener, formattingApi);
        this.animationLayout = (AnimationLayout) ViewUtils.findView(view, AppResources.id.short_sell_animation_layout);
        this.statusText = (TextView) ViewUtils.findView(view, AppResources.id.short_sell_status_text);
        this.enableSwitch = (SwitchCompat) ViewUtils.findView(view, AppResources.id.short_sell_switch);
        // The listener reads the slider field only when it fires, so it can be created before that
        // field is assigned. It is attached only while the order has current types (see
        // updateItems).
        this.checkListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) {
                    // The slider area is revealed only when there is more than one type to choose
                    // from. With a single type, the switch alone applies it.
                    if (slider.getAdapter().getItems().size() > 1) {
                        animationLayout.showRightView();
                    }
                    // Applies the type under the slider's current position, so switching on
                    // commits whatever the slider shows.
                    selectItem(slider, slider.getPosition());
                    statusText.setTextColor(ResourceUtils.getColor(context, AppResources.attr.shortSellCheckedTextColor));
                } else {
                    animationLayout.hideRightView();
                    statusText.setTextColor(ResourceUtils.getColor(context, AppResources.attr.shortSellUncheckedTextColor));
                    getOrder().applyShortSellType(ShortSellType.NORMAL);
                }
            }
        };
        this.slider = (ShortSellSlider) ViewUtils.findView(view, AppResources.id.short_sell_slider);
        slider.setLeftArrow(ViewUtils.findView(view, AppResources.id.short_sell_left_arrow));
        slider.setRightArrow(ViewUtils.findView(view, AppResources.id.short_sell_right_arrow));
        slider.setOnPositionChangedListener(new InfiniteSlider.OnPositionChangedListener<ShortSellType>() {
            @Override
            public void positionChanged(InfiniteSlider<ShortSellType> slider, int position) {
                // With the switch off the order stays on NORMAL, so sliding moves only the slider
                // and leaves the order unchanged.
                if (enableSwitch.isChecked()) {
                    selectItem(slider, position);
                }
            }
        });
    }

    private void selectItem(InfiniteSlider<ShortSellType> slider, int position) {
        // position must be a valid index into the adapter's current items; it is not range-checked
        // here.
        ShortSellType selectedItem = slider.getAdapter().getItems().get(position);
        getOrder().applyShortSellType(selectedItem);
    }

    @Override
    public void onExecutionNodeChanged(ExecutionNode executionNode) {
    }

    @Override
    public void onOrderBound(Order order) {
        bound = true;
        updateItems(getOrder().getShortSellTypes(), getOrder().isShortSellEditable());
        refresh();
    }

    @Override
    public void onOrderErrorChanged(OrderErrorModel error) {
    }

    @Override
    public void onOrderErrorUpdated(OrderErrorModel error) {
    }

    @Override
    public void onOrderErrorCleared(OrderErrorModel error) {
    }

    @Override
    public void onOrderExecutionChanged(OrderExecutionModel execution) {
    }

    @Override
    public void onOrderExecutionUpdated(OrderExecutionModel execution) {
    }

    @Override
    public void onOrderExecutionCleared(OrderExecutionModel execution) {
    }

    @Override
    public void onSideChanged(SideOrderModel order) {
        if (order == getOrder()) {
            refresh();
        }
    }

    @Override
    public void onOrderDataChanged(OrderDataModel data) {
    }

    @Override
    public void onOrderDataUpdated(OrderDataModel data) {
    }

    @Override
    public void onShortSellTypesChanged(BaseQuote order, List<ShortSellType> items, boolean hasCurrentItems) {
        // Acts only for this holder's order, only after binding, and only when setItems returns
        // true. Otherwise the current switch and slider state stay as they are.
        if (order == getOrder() && bound && updateItems(items, hasCurrentItems)) {
            refresh();
        }
    }

    private boolean updateItems(List<ShortSellType> items, boolean hasCurrentItems) {
        if (bound) {
            boolean result = slider.getAdapter().setItems(items);
            // Without current items the listener is detached, so the setChecked(true) in refresh
            // cannot apply a type to the order. Both controls are then disabled.
            enableSwitch.setOnCheckedChangeListener(hasCurrentItems ? checkListener : null);
            enableSwitch.setEnabled(hasCurrentItems);
            slider.setEnabled(hasCurrentItems);
            return result;
        }
        return false;
    }

    public void refresh() {
        if (!bound) {
            return;
        }

        // With no types, both halves of the animation layout are hidden and the switch is left as
        // it was.
        if (slider.getAdapter().getItems().size() == 0) {
            showEmptyState();
        } else {
            // The switch is enabled only when the order had current items, so this is the editable
            // case. The switch is cleared, the slider returns to the first type, and the slider
            // area is hidden.
            if (enableSwitch.isEnabled()) {
                animationLayout.showLeftView();
                // If the switch was on, the attached listener fires, hides the slider area and
                // applies NORMAL. If it was already off, nothing fires, which is why hideRightView
                // is also called below.
                enableSwitch.setChecked(false);
                statusText.setText(getOrder().isInverted() ? AppResources.string.short_sell_title_buy : AppResources.string.short_sell_title_sell);
                slider.setToItem(0);
                animationLayout.hideRightView();
            } else {
                // Read-only case: no listener is attached, so forcing the switch on only displays
                // the state. Two or more types show the slider; one type hides it.
                animationLayout.showLeftView();
                enableSwitch.setChecked(true);
                statusText.setText(getOrder().isInverted() ? AppResources.string.short_sell_title_buy : AppResources.string.short_sell_title_sell);
                slider.setToItem(0);

                if (slider.getAdapter().getItems().size() > 1) {
                    animationLayout.showRightView();
                } else {
                    animationLayout.hideRightView();
                }
            }
        }
    }

    private void showEmptyState() {
        animationLayout.hideLeftView();
        animationLayout.hideRightView();
    }

    @Override
    public void onAbstractOrderReset(AbstractOrder order) {
    }
}
