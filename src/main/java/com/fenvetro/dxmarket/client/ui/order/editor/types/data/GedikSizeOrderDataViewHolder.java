/*
 * Binds one order's size to a stepper field: an edit text between decrease and increase views,
 * with a label. The constructor wires the field, two focus listeners and a SizeTextAdapter
 * watcher, then shows any size error the order already has. Model events arrive through
 * onSizeChanged, onSizeTextChanged and onSizeErrorChanged, and each is dropped unless it concerns
 * the order this holder shows. Stepper taps arrive through the field's callback, onStep. release
 * detaches the watcher the constructor attached.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.types.data;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.order.editor.GedikGenericOrderViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderFieldWatcher;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.mobtr.api.DecimalUtil;

import unnamed.AppResources;
import unnamed.EditTextViewSet;
import unnamed.ExecutionNode;
import unnamed.FormattingApi;
import unnamed.InputSettings;
import unnamed.Listener;
import unnamed.MarketOrder;
import unnamed.Order;
import unnamed.OrderInput;
import unnamed.OrderInputField;
import unnamed.OrderOptions;
import unnamed.PriceInput;
import unnamed.SizeInput;
import unnamed.ViewFocusKt;
import unnamed.ViewSetSpec;
import unnamed.VolumeInput;

/**
 * getOrder results are cast to SizeInput throughout, so the bound order must implement it.
 */
public class GedikSizeOrderDataViewHolder<OT extends ExecutionNode> extends GedikGenericOrderViewHolder<OT, Object> implements OrderInputField.Callback {

    private final OrderInputField binding;
    private final TextWatcher textWatcher;

    private final FormattingApi formatter;

    public GedikSizeOrderDataViewHolder(Context context, View view, Listener listener, FormattingApi formatter) {
        super(context, view, listener, formatter);
        this.formatter = formatter;
        // Every size view is looked up inside this container, so the layout must provide
        // size_container and its four children.
        final View container = view.findViewById(AppResources.id.size_container);
        binding = new OrderInputField.Builder(context)
                .setDecreaseView(ViewUtils.findView(container, AppResources.id.size_decrease))
                .setIncreaseView((View) ViewUtils.findView(container, AppResources.id.size_increase))
                .setEditText((EditText) ViewUtils.findView(container, AppResources.id.size_edit))
                .setInfoView((TextView) ViewUtils.findView(container, AppResources.id.size_label))
                .setTitle(getString(AppResources.string.order_size))
                .setContainer(container)
                .setCallback(this)
                .build();

        // An empty field is seeded with a single space before any listener is attached, so this
        // write reaches none of them.
        if (binding.getEditText().getText().length() == 0) {
            binding.getEditText().setText(" ");
        }

        ViewFocusKt.addFocusChangeListener(binding.getEditText(), new com.fenvetro.dxmarket.client.ui.misc.EditFocusListener(context));

        // focus text listener
        ViewFocusKt.addFocusChangeListener(binding.getEditText(), new TextFieldFocusListener() {
            // When focus leaves a blank field, the order's current size text is restored.
            @Override
            public String getText() {
                return ((SizeInput) GedikSizeOrderDataViewHolder.this.getOrder()).getSizeText();
            }
        });
        // createTextWatcher is overridable and runs inside this constructor, so an override runs
        // before its own subclass's fields are initialized.
        textWatcher = createTextWatcher(binding, getInputSettings());
        binding.getEditText().addTextChangedListener(textWatcher);
        // Shows any error the order already has when the holder is created.
        onSizeErrorChanged((SizeInput) getOrder());
    }

    /**
     * The flag passes unchanged to stepSize; the text and error are then redrawn from the order.
     */
    @Override
    public void onStep(boolean fractionLimits) {
        SizeInput order = (SizeInput) getOrder();
        order.stepSize(fractionLimits);
        onSizeTextChanged(order);
        bindField(binding, order.getSizeError());
    }

    protected TextWatcher createTextWatcher(EditTextViewSet binding, InputSettings settings) {
        return new SizeTextAdapter(getContext(), binding, settings, getFormatter());
    }

    @Override
    public void release() {
        super.release();
        binding.getEditText().removeTextChangedListener(textWatcher);
    }

    /**
     * Only size events matter to this holder; the node, input, price, volume and options callbacks
     * do nothing.
     */
    @Override
    public void onNodeChanged(ExecutionNode order) {
    }

    @Override
    public void onOrderInputChanged(OrderInput order) {
    }

    @Override
    public void onPriceChanged(PriceInput order) {
    }

    @Override
    public void onPriceTextChanged(PriceInput order) {
    }

    @Override
    public void onPriceErrorChanged(PriceInput order) {
    }

    /**
     * Redraws the label and resets the keyboard type from the editor model, but only for the order
     * shown here.
     */
    @Override
    public final void onSizeChanged(SizeInput order) {
        if (order == getOrder()) {
            formatter.bind(binding.getLabelView(), getEditorDataHolder().getModel());
            binding.getEditText().setInputType(inputTypeFor(getEditorDataHolder().getModel()));
        }
    }

    /**
     * DecimalUtil parses the size step's text. A result equal to 1, or one with no fractional
     * part, gives a digits-only keyboard. Any other result also allows a decimal separator.
     */
    private int inputTypeFor(Order order) {
        int decimals = DecimalUtil.parse(String.valueOf(order.getTradingRules().getSizeStep()));
        return DecimalUtil.compare(decimals, 1) == 0 || DecimalUtil.getFractionalPart(decimals) == 0 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL ;
    }

    /**
     * Events for other orders are ignored. The current order's text, hint and this holder's
     * watcher go to setTextSilently.
     */
    @Override
    public void onSizeTextChanged(SizeInput order) {
        if (order == getOrder()) {
            setTextSilently(binding.getEditText(), order.getSizeText(), order.getSizeHint(), textWatcher);
        }
    }

    @Override
    public final void onSizeErrorChanged(SizeInput order) {
        if (order == getOrder()) {
            bindField(binding, order.getSizeError());
        }
    }

    /**
     * An empty error string means the size is valid, and the search moves on to the superclass.
     * Otherwise the size box takes focus and true is returned.
     */
    @Override
    public boolean focusError() {
        String decimals = ((SizeInput) getOrder()).getSizeError();
        if (!decimals.isEmpty()) {
            focusView(binding.getEditText());
            return true;
        }
        return super.focusError();
    }

    /**
     * Answers the watcher's questions from the SizeInput view of the order the enclosing holder
     * shows.
     */
    private class SizeTextAdapter extends OrderFieldWatcher<OT> {

        private SizeTextAdapter(Context context, ViewSetSpec<EditText> viewSet, InputSettings settings, FormattingApi formatter) {
            super(context, viewSet, settings, formatter);
        }

        @Override
        protected String formatValue(OT order) {
            return ((SizeInput) order).getSizeError();
        }

        /**
         * Market orders accept any text. Other orders accept the text only if acceptSizeText
         * agrees.
         */
        @Override
        protected boolean isValid(OT order, String text) {
            return order instanceof MarketOrder || ((SizeInput) order).acceptSizeText(text);
        }

        @Override
        protected String formatDisplay(OT order) {
            return ((SizeInput) order).getSizeText();
        }

        /**
         * Reads the enclosing holder's order on every call, so the watcher follows order changes
         * without being rebuilt.
         */
        @Override
        protected OT getOrder() {
            return (OT) GedikSizeOrderDataViewHolder.this.getOrder();
        }
    }

    @Override
    public void onVolumeErrorChanged(VolumeInput order) {
    }

    @Override
    public void onVolumeChanged(VolumeInput order) {
    }

    @Override
    public void onOptionsChanged(OrderOptions order) {
    }
}
