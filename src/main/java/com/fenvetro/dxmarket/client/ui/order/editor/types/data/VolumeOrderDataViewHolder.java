/*
 * Binds the strategy's volume to a stepper field, or stays inert when the layout lacks
 * volume_container, leaving binding and textWatcher null. getVolumeInput returns the editor
 * model's strategy as a VolumeInput, or null when there is no field or no strategy. Every text
 * write goes through updateText, which touches the field only for the current volume input. While
 * the box has focus, model volume changes are not written to it; the blur listener writes the
 * model's text back once focus leaves.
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
import com.fenvetro.mobtr.api.DecimalValue;

import unnamed.AppResources;
import unnamed.ExecutionNode;
import unnamed.FormattingApi;
import unnamed.Listener;
import unnamed.PriceInputFilter;
import unnamed.Order;
import unnamed.OrderInput;
import unnamed.OrderInputField;
import unnamed.OrderOptions;
import unnamed.PriceInput;
import unnamed.SizeInput;
import unnamed.ViewFocusKt;
import unnamed.VolumeInput;

public class VolumeOrderDataViewHolder<OT extends ExecutionNode> extends GedikGenericOrderViewHolder<OT, Object> implements OrderInputField.Callback {

    /**
     * Protected and non-null only when the layout has a volume container.
     */
    protected OrderInputField binding;
    private final TextWatcher textWatcher;
    /**
     * Null when the layout has no volume section.
     */
    View container;

    public VolumeOrderDataViewHolder(Context context, View view, Listener listener, FormattingApi formatter) {
        super(context, view, listener, formatter);
        container = ViewUtils.findView(view, AppResources.id.volume_container);
        if (container == null) {
            binding = null;
            textWatcher = null;
            return;
        }
        final EditText volume = (EditText) ViewUtils.findView(container, AppResources.id.volume_edit);

        // The same input filter as the price field.
        BundleUtils.addInputFilter(volume, new PriceInputFilter());
        binding = new OrderInputField.Builder(context)
                .setDecreaseView(ViewUtils.findView(container, AppResources.id.volume_decrease))
                .setIncreaseView((View) ViewUtils.findView(container, AppResources.id.volume_increase))
                .setEditText(volume)
                .setInfoView((TextView) ViewUtils.findView(container, AppResources.id.volume_label))
                .setTitle(getString(AppResources.string.order_volume))
                .setContainer(container)
                .setCallback(this)
                .build();

        // Seeded with a single space before the watcher exists.
        binding.getEditText().setText(" ");

        ViewFocusKt.addFocusChangeListener(binding.getEditText(), new com.fenvetro.dxmarket.client.ui.misc.EditFocusListener(context));
        // focus text listener
        ViewFocusKt.addFocusChangeListener(binding.getEditText(), new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On blur, whatever was typed is replaced by the model's volume text. On focus, a
                // volume that compares equal to 1 is blanked to a single space.
                if (!hasFocus && getVolumeInput() != null) {
                    VolumeOrderDataViewHolder.this.updateText((VolumeInput) getVolumeInput());
                } else if (hasFocus && getVolumeInput() != null && ((DecimalValue.compare(1L, getVolumeInput().getVolume()) == 0))) {
                    ((EditText) v).setText(" ");
                }
            }
        });

        // The anonymous subclass reads the current volume input on each call.
        textWatcher = new VolumeTextAdapter(getContext(), binding, getInputSettings(), getFormatter()) {
            @Override
            protected VolumeInput getOrder() {
                return VolumeOrderDataViewHolder.this.getVolumeInput();
            }
        };
    }

    /**
     * The flag passes unchanged to stepVolume; the text and error are then redrawn.
     */
    @Override
    public void onStep(boolean fractionLimits) {
        if (binding == null) {
            return;
        }
        final VolumeInput order = getVolumeInput();
        if (order != null) {
            order.stepVolume(fractionLimits);
            updateText(order);
            bindField(binding, order.getVolumeError());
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

    @Override
    public void onNodeChanged(ExecutionNode order) {
    }

    /**
     * After the superclass binds the order, the current volume text and error are shown.
     */
    @Override
    public void onOrderBound(Order order) {
        super.onOrderBound(order);
        if (binding == null) {
            return;
        }
        final VolumeInput od = getVolumeInput();
        if (od != null) {
            updateText(od);
            bindField(binding, od.getVolumeError());
        }
    }

    /**
     * Only order binding and volume events matter here; the other callbacks do nothing.
     */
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
     * Skips the write while the box has focus, so typing is not overwritten; the blur listener
     * catches up later.
     */
    @Override
    public void onVolumeChanged(VolumeInput order) {
        if (binding != null && !binding.getEditText().hasFocus()) {
            updateText(order);
        }
    }

    @Override
    public void onVolumeErrorChanged(VolumeInput order) {
        if (binding == null) {
            return;
        }
        if (order == getVolumeInput()) {
            bindField(binding, order.getVolumeError());
        }
    }

    /**
     * Needs a non-null binding. Every caller checks it first, or, like the focus listener, exists
     * only when binding does.
     */
    private void updateText(VolumeInput order) {
        if (order == getVolumeInput()) {
            setTextSilently(binding.getEditText(), order.getVolumeText(), order.getVolumeHint(), textWatcher);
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

    @Override
    public boolean focusError() {
        if (binding == null) {
            return super.focusError();
        }
        // A non-empty volume error focuses the volume box and returns true; otherwise the
        // superclass decides.
        if (getVolumeInput() != null && !getVolumeInput().getVolumeError().isEmpty()) {
            focusView(binding.getEditText());
            return true;
        }
        return super.focusError();
    }

    /**
     * Any non-null strategy is cast to VolumeInput, so this holder must only be used with
     * strategies that implement it.
     */
    private VolumeInput getVolumeInput() {
        if (binding == null) {
            return null;
        }
        final ExecutionNode m = getEditorDataHolder().getModel().getStrategy();
        return m != null ? (VolumeInput)m : null;
    }

    @Override
    public void onOptionsChanged(OrderOptions order) {
    }
}
