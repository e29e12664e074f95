/*
 * Binds the order's price to a stepper field, or stays inert when the layout has no price edit
 * view. In that case binding, textWatcher and getOrder are null, and every callback returns early
 * or defers to the superclass. getOrder exposes the editor model's strategy only while it is a
 * BaseQuote, so each method also copes with having no order. onOrderBound replays the current
 * input, price text and details into the views, and onStep steps the price. The price text and
 * error callbacks refresh the field for the shown order only.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.types.data;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.order.editor.GedikGenericOrderViewHolder;
import com.fenvetro.dxmarket.client.util.BundleUtils;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.AppResources;
import unnamed.BaseQuote;
import unnamed.ExecutionNode;
import unnamed.FormattingApi;
import unnamed.Listener;
import unnamed.PriceInputFilter;
import unnamed.Order;
import unnamed.OrderDetails;
import unnamed.OrderInput;
import unnamed.OrderInputField;
import unnamed.OrderOptions;
import unnamed.PriceInput;
import unnamed.SizeInput;
import unnamed.ViewFocusKt;
import unnamed.VolumeInput;

/**
 * Wherever an order is present, it is cast to PriceInput, OrderInput or OrderDetails.
 */
public class PriceOrderDataViewHolder<OT extends ExecutionNode> extends GedikGenericOrderViewHolder<OT, Object> implements OrderInputField.Callback {

    private final OrderInputField binding;
    private final TextWatcher textWatcher;

    public PriceOrderDataViewHolder(Context context, View view, Listener listener, FormattingApi formatter) {
        super(context, view, listener, formatter);

        // This is the price edit text itself. If the layout lacks it, the holder is built without
        // a field.
        final View quoteContainer = ViewUtils.findView(view, AppResources.id.price_edit);
        if (quoteContainer == null) {
            binding = null;
            textWatcher = null;
            return;
        }

        // The stepper views and label are looked up under price_container; the edit text was found
        // under the holder's root view.
        final View mainView = ViewUtils.findView(view, AppResources.id.price_container);

        final View root = mainView;
        final EditText price = (EditText)quoteContainer;

        // Lets the edit text take only digits and one decimal separator.
        BundleUtils.addInputFilter(price, new PriceInputFilter());

        binding = new OrderInputField.Builder(context)
                .setDecreaseView(ViewUtils.findView(root, AppResources.id.price_decrease))
                .setIncreaseView((View) ViewUtils.findView(root, AppResources.id.price_increase))
                .setEditText(price)
                .setInfoView((TextView)ViewUtils.findView(root, AppResources.id.price_label))
                .setTitle(getString(AppResources.string.order_price))
                .setContainer(root)
                .setCallback(this)
                .build();

        // Seeded with a single space before the watcher exists.
        binding.getEditText().setText(" ");

        ViewFocusKt.addFocusChangeListener(binding.getEditText(), new com.fenvetro.dxmarket.client.ui.misc.EditFocusListener(context));

        // The anonymous subclass makes the adapter read this holder's current order on each call.
        textWatcher = new PriceTextAdapter(getContext(), binding, getInputSettings(), getFormatter()) {
            @Override
            protected OT getOrder() {
                return PriceOrderDataViewHolder.this.getOrder();
            }
        };
        // focus text listener
        ViewFocusKt.addFocusChangeListener(binding.getEditText(), new TextFieldFocusListener() {
            @Override
            public String getText() {
                // With no quote order, the text restored on blur is a single space.
                final OT order = getOrder();
                return order != null ? ((PriceInput) order).getPriceText() : " ";
            }
        });
    }

    @Override
    public void onStep(boolean fractionLimits) {

        if (binding == null) {
            return;
        }

        // The price steps only when a quote order exists. The flag passes unchanged to stepPrice,
        // and the text and error are then redrawn.
        final OT order = getOrder();
        if (order != null) {
            final PriceInput linked = (PriceInput)order;
            linked.stepPrice(fractionLimits);
            onPriceTextChanged(linked);
            bindField(binding, linked.getPriceError());
        }

    }

    @Override
    public void release() {
        super.release();
        if (binding == null) {
            return;
        }
        binding.getEditText().removeTextChangedListener(textWatcher);
    }

    /**
     * Only order binding and price events matter here; the other callbacks do nothing.
     */
    @Override
    public void onNodeChanged(ExecutionNode order) {
    }

    /**
     * After the superclass binds the order, its current input, price text and details are pushed
     * into the views. The error is bound only when non-empty, so a valid order leaves the field's
     * error display untouched.
     */
    @Override
    public void onOrderBound(Order order) {
        super.onOrderBound(order);
        if (binding == null) {
            return;
        }

        final OT od = getOrder();
        if (od != null) {
            onOrderInputChanged((OrderInput)od);
            onPriceTextChanged((PriceInput)od);
            onDetailsChanged((OrderDetails)od);
            if (((PriceInput)od).getPriceError().length() > 0) bindField(binding, ((PriceInput)od).getPriceError());
        }
    }

    @Override
    public void onOrderInputChanged(OrderInput order) {
    }

    @Override
    public void onPriceChanged(PriceInput order) {
    }

    /**
     * Events for orders other than the current quote are ignored.
     */
    @Override
    public void onPriceTextChanged(PriceInput order) {
        if (binding == null) {
            return;
        }
        if (order == getOrder()) {
            setTextSilently(binding.getEditText(), order.getPriceText(), order.getPriceHint(), textWatcher);
        }
    }

    @Override
    public void onPriceErrorChanged(PriceInput order) {
        if (binding == null) {
            return;
        }
        if (order == getOrder()) {
            bindField(binding, order.getPriceError());
        }
    }

    @Override
    public void onSizeChanged(SizeInput order) {
    }

    @Override
    public void onSizeTextChanged(SizeInput order) {
    }

    @Override
    public void onSizeErrorChanged(SizeInput order) {
    }

    /**
     * Without a field, the search goes straight to the superclass. Otherwise a non-empty price
     * error focuses the price box and returns true.
     */
    @Override
    public boolean focusError() {
        if (binding == null) {
            return super.focusError();
        }
        if (getOrder() != null && !((PriceInput)getOrder()).getPriceError().isEmpty()) {
            focusView(binding.getEditText());
            return true;
        }
        return super.focusError();
    }

    @Override
    public void onVolumeChanged(VolumeInput order) {
    }

    @Override
    public void onVolumeErrorChanged(VolumeInput order) {
    }

    /**
     * Null both when the layout has no field and when the model's strategy is not a BaseQuote. The
     * unchecked cast assumes a BaseQuote strategy fits OT.
     */
    protected OT getOrder() {
        if (binding == null) {
            return null;
        }
        final ExecutionNode m = getEditorDataHolder().getModel().getStrategy();
        return m instanceof BaseQuote ? (OT)m : null;
    }

    @Override
    public void onOptionsChanged(OrderOptions order) {
    }
}
