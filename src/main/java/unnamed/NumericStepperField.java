/*
 * Binds an EditText to up and down buttons that report steps to a StepListener, plus a label that
 * takes the buttons' place while the field is not focused. Focus changes swap the two: with focus
 * the buttons show and the label hides, and without focus it is the other way round. Instances
 * come only from the Builder, which checks every part before the private constructor wires the
 * listeners.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.util.BundleUtils;
import com.fenvetro.dxmarket.client.util.ViewUtils;

public class NumericStepperField extends EditTextViewSet {
    private final Context context;
    private final TextView label;
    private final View upButton;
    private final View downButton;

    /**
     * Private, so every instance passes through the Builder's null checks; the error anchor goes
     * to the base view set together with the EditText.
     */
    private NumericStepperField(Context context, TextView label, View upButton, View downButton, View errorAnchor, EditText editText, final StepListener listener, final String labelStr) {
        super(editText, errorAnchor);

        this.context = context;
        this.label = label;
        this.upButton = upButton;
        this.downButton = downButton;

        // The label text is set once here; later changes go through getLabel.
        label.setText(labelStr);

        // The buttons report only a direction; the listener decides what a step changes.
        upButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStep(true);
            }
        });

        downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStep(false);
            }
        });

        // Until the first focus change, the visibility of the label and buttons is whatever the
        // layout set.
        ViewFocusHelper.addOnFocusChangeListener(getPrimary(), new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The label is visible exactly when the field lacks focus, and the buttons exactly
                // when it has focus.
                ViewUtils.setVisibleState(NumericStepperField.this.label, !hasFocus);
                ViewUtils.setVisibleState(NumericStepperField.this.upButton, hasFocus);
                ViewUtils.setVisibleState(NumericStepperField.this.downButton, hasFocus);
            }
        });
    }

    public TextView getLabel() {
        return label;
    }

    /**
     * Collects the parts of a NumericStepperField; the setters return the builder for chaining and
     * can be called in any order before build.
     */
    public static class Builder {
        private final Context context;
        private TextView labelView;
        private View upView;
        private View downView;
        private EditText editText;
        private View errorAnchor;
        private StepListener listener;
        private String labelText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setUpView(View upView) {
            this.upView = upView;
            return this;
        }

        public Builder setDownView(View downView) {
            this.downView = downView;
            return this;
        }

        public Builder setLabelView(TextView labelView) {
            this.labelView = labelView;
            return this;
        }

        public Builder setEditText(EditText editText) {
            this.editText = editText;
            return this;
        }

        public Builder setErrorAnchor(View errorAnchor) {
            this.errorAnchor = errorAnchor;
            return this;
        }

        public Builder setListener(StepListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setLabelText(String labelText) {
            this.labelText = labelText;
            return this;
        }

        /**
         * Each of the eight arguments, the context included, goes through requireNotNull with a
         * message naming it.
         */
        public NumericStepperField build() {
            return new NumericStepperField(BundleUtils.requireNotNull(context, "context cannot be null"),
                    BundleUtils.requireNotNull(labelView, "labelView cannot be null"),
                    BundleUtils.requireNotNull(upView, "upView cannot be null"),
                    BundleUtils.requireNotNull(downView, "downView cannot be null"),
                    BundleUtils.requireNotNull(errorAnchor, "errorAnchor cannot be null"),
                    BundleUtils.requireNotNull(editText, "editTextView cannot be null"),
                    BundleUtils.requireNotNull(listener, "listener cannot be null"),
                    (String) BundleUtils.requireNotNull((Object) labelText, "labelText cannot be null"));

        }
    }

    /**
     * up is true for the up button and false for the down button.
     */
    public interface StepListener {
        void onStep(boolean up);
    }
}
