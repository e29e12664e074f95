/*
 * Binds the alert editor screen to a PriceAggregationModel: a list of price conditions, a logic
 * switch, ask and bid switches, and an optional expiry shown in two rows. The constructor finds
 * the views and wires each control to write straight into the model. convertUpdate receives a new
 * model, registers this holder as its listener and copies the model state into the controls and
 * adapter. The model then calls back through onItemRemoved and onCanAddChanged, and the
 * DateTimeNavigator through onTimeSelected. updateView is the one place that reflects whether an
 * expiry is set, animating both expiry rows open or shut.
 */
package com.fenvetro.dxmarket.client.ui.alert.editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.ui.alert.AlertLogicSwitcher;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.DateTimeNavigator;
import com.fenvetro.dxmarket.client.ui.misc.animation.AnimationHelper;
import com.fenvetro.dxmarket.client.ui.order.editor.types.data.LRSwitcher;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import java.util.Calendar;

import unnamed.AppResources;
import unnamed.BooleanOperator;
import unnamed.FormattingApi;
import unnamed.Listener;
import unnamed.PriceAggregationModel;
import unnamed.PriceSliderListener;

public class AlertEditorViewHolder extends SimpleViewHolder implements PriceSliderListener, DateTimeNavigator.Listener {
    private final ScrollView scrollView;
    private final AlertLogicSwitcher logicSwitcher;
    private final RecyclerView recyclerView;
    private final AlertEditorAdapter adapter;
    private final View removeButton;
    private final SwitchCompat firstSwitch;
    private final SwitchCompat secondSwitch;
    private final SwitchCompat expirySwitch;
    private final View timeRowTop;
    private final TextView timeLabel;
    private final View timeRowBottom;
    private final TextView dateLabel;
    private DateTimeNavigator timePicker;
    /**
     * The pixel height of each expiry row when open; both rows animate between zero and this
     * value.
     */
    private final int fullHeight;
    /**
     * Starts as an empty model built with the formatter, so the listeners have a target before
     * convertUpdate replaces it.
     */
    private PriceAggregationModel model;
    private final FormattingApi formatter;

    public AlertEditorViewHolder(Context context, View rootView, Listener listener, FormattingApi formatter) {
        super(context, rootView, listener);
        this.formatter = formatter;
        timePicker = new DateTimeNavigator(getDxApplication(), this);
        fullHeight = getDimensionPixelSize(AppResources.dimen.alert_expiry_row_height);
        model = new PriceAggregationModel(formatter);

        scrollView = (ScrollView) ViewUtils.findViewOrThrow(rootView, AppResources.id.alert_editor_scroll);
        logicSwitcher = rootView.findViewById(AppResources.id.alert_logic_switcher);
        // The switcher is optional in the layout, so each use checks for null.
        if (logicSwitcher != null) {
            logicSwitcher.setOnCheckedStateListener(new LRSwitcher.CheckStateListener() {
                @Override
                public void onCheckStateChanged(boolean checked) {
                    // Checked selects OR and unchecked selects AND, which matches convertUpdate
                    // checking the switcher when the mode is OR.
                    setAlertMode(!checked);
                }
            });
        }

        recyclerView = (RecyclerView) ViewUtils.findViewOrThrow(rootView, AppResources.id.alert_conditions_list);
        // Not fixed size, because adding or removing conditions changes the list's height.
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false));
        adapter = new AlertEditorAdapter(context, this);
        recyclerView.setAdapter(adapter);

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(100L);
        itemAnimator.setRemoveDuration(100L);
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.requestLayout();

        removeButton = ViewUtils.findViewOrThrow(rootView, AppResources.id.alert_add_condition);
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addItem returns the new row's index, so only that row is announced and animates
                // in with the 100 ms add duration.
                int index = model.addItem();
                adapter.notifyItemInserted(index);
            }
        });

        firstSwitch = (SwitchCompat) ViewUtils.findViewOrThrow(rootView, AppResources.id.alert_ask_switch);
        firstSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                model.setAskAllowed(isChecked);
            }
        });

        secondSwitch = (SwitchCompat) ViewUtils.findViewOrThrow(rootView, AppResources.id.alert_bid_switch);
        secondSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                model.setBidAllowed(isChecked);
            }
        });

        expirySwitch = (SwitchCompat) ViewUtils.findViewOrThrow(rootView, AppResources.id.alert_expiry_switch);
        expirySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning expiry on keeps any time already in the model, for example when
                // convertUpdate sets the switch to match a model with an expiry, and otherwise
                // defaults to nextExpiry; turning it off clears the time.
                if (isChecked) {
                    if (!model.hasAmount()) {
                        model.setAmount(nextExpiry());
                    }
                } else {
                    model.resetAmount();
                }
                updateView();
            }
        });

        timeRowTop = ViewUtils.findViewOrThrow(rootView, AppResources.id.alert_expiry_top_row);
        timeRowTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both rows anchor the picker on the model's expiry and pass the current clock
                // time; the top row calls navigateToDate and the bottom row calls navigateToTime.
                timePicker.setAnchorTime(model.getAmount());
                timePicker.navigateToDate(System.currentTimeMillis(), 0L);
            }
        });

        timeLabel = (TextView) ViewUtils.findViewOrThrow(rootView, AppResources.id.alert_expiry_top_text);

        timeRowBottom = ViewUtils.findViewOrThrow(rootView, AppResources.id.alert_expiry_bottom_row);
        timeRowBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePicker.setAnchorTime(model.getAmount());
                timePicker.navigateToTime(System.currentTimeMillis(), 0L);
            }
        });

        dateLabel = (TextView) ViewUtils.findViewOrThrow(rootView, AppResources.id.alert_expiry_bottom_text);
    }

    @Override
    public void onEnabledChanged(boolean isChecked) {

    }

    @Override
    public void onReadyChanged(boolean isReady) {

    }

    @Override
    public void onTimeSelected(long value) {
        // A picked value becomes the expiry, and the view then scrolls to the top row's bottom
        // edge.
        model.setAmount(value);
        updateView();
        scrollView.scrollTo(0, timeRowTop.getBottom());
    }

    private void updateView() {
        // Labels are refreshed only while an expiry exists; the top label uses formatTime and the
        // bottom label formatHourMinute on the same value.
        if (model.hasAmount()) {
            timeLabel.setText(formatter.formatTime(getContext(), model.getAmount()));
            dateLabel.setText(formatter.formatHourMinute(model.getAmount()));
            showDetails();
        } else {
            hideDetails();
        }
    }

    private void hideDetails() {
        // Height and alpha run as two separate 300 ms animations; the animated Float is truncated
        // to whole pixels, so 47.8 becomes 47.
        AnimationHelper.factory.animate(fullHeight, 0, 300, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                timeRowTop.getLayoutParams().height = ((Float) animation.getAnimatedValue()).intValue();
                timeRowTop.requestLayout();
                timeRowBottom.getLayoutParams().height = ((Float) animation.getAnimatedValue()).intValue();
                timeRowBottom.requestLayout();
            }
        }, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The rows become GONE only after their height reaches zero, so they visibly
                // shrink first.
                timeRowTop.setVisibility(View.GONE);
                timeRowBottom.setVisibility(View.GONE);
            }
        });

        AnimationHelper.factory.animate(1, 0, 300, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                timeRowTop.setAlpha((Float) animation.getAnimatedValue());
                timeRowBottom.setAlpha((Float) animation.getAnimatedValue());
            }
        });
    }

    private void showDetails() {
        // The rows must be VISIBLE before growing, because GONE views take no part in layout.
        timeRowTop.setVisibility(View.VISIBLE);
        timeRowBottom.setVisibility(View.VISIBLE);

        // Always grows from zero, so picking a new time while the rows are open replays the
        // opening animation.
        AnimationHelper.factory.animate(0, fullHeight, 300, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                timeRowTop.getLayoutParams().height = ((Float) animation.getAnimatedValue()).intValue();
                timeRowTop.requestLayout();

                timeRowBottom.getLayoutParams().height = ((Float) animation.getAnimatedValue()).intValue();
                timeRowBottom.requestLayout();
            }
        }, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Scrolls once the rows are at full height, when the top row's bottom edge is at
                // its final position.
                scrollView.scrollTo(0, timeRowTop.getBottom());
            }
        });

        AnimationHelper.factory.animate(0, 1, 300, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                timeRowTop.setAlpha((Float) animation.getAnimatedValue());
                timeRowBottom.setAlpha((Float) animation.getAnimatedValue());
            }
        });
    }

    @Override
    public void onItemRemoved(int index) {
        // The model has already dropped the item; the adapter reads that same model, so it only
        // needs the index.
        adapter.notifyItemRemoved(index);
    }

    @Override
    public void onCanAddChanged(boolean canAdd) {
        // The add button shows only while the model has room for another condition.
        ViewUtils.setVisibleState(removeButton, canAdd);
    }

    @Override
    protected Object convertUpdate(Object item) {
        if (item instanceof PriceAggregationModel) {
            model = (PriceAggregationModel) item;

            // The ON_STOP update unregisters this listener.
            model.addListener(this);

            if (logicSwitcher != null) {
                // When setChecked changes state, the switcher listener fires and writes back the
                // same mode through setAlertMode.
                logicSwitcher.setChecked(model.getMode() == BooleanOperator.OR);
            }

            adapter.setModel(model);
            // A full refresh, because the new model's item list may differ entirely.
            adapter.notifyDataSetChanged();

            // setChecked fires the change listeners only when the state changes, and they write
            // the same values back to the model.
            firstSwitch.setChecked(model.isAskAllowed());
            secondSwitch.setChecked(model.isBidAllowed());

            expirySwitch.setChecked(model.hasAmount());

            // Called explicitly because the expiry listener fires only when the switch state
            // actually changes.
            updateView();
            onCanAddChanged(model.hasRoom());

        } else if (item.equals("ON_STOP")) {
            if (model != null) {
                model.removeListener(this);
            }
        }
        // Returns null for every update.
        return null;
    }

    // Tomorrow at 18:00:00.000
    private long nextExpiry() {
        // Calendar.getInstance uses the device's default time zone and locale.
        Calendar c = Calendar.getInstance();
        // Adding one to DAY_OF_YEAR relies on the lenient Calendar rolling over the year, so day
        // 365 plus one in a non-leap year becomes January 1 of the next year.
        c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) + 1);
        c.set(Calendar.HOUR_OF_DAY, 18);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * true selects AND and false selects OR; the logic switcher passes the opposite of its checked
     * state.
     */
    private void setAlertMode(boolean mode) {
        if (mode) {
            model.setMode(BooleanOperator.AND);
        } else {
            model.setMode(BooleanOperator.OR);
        }
    }
}
