/*
 * Groups an edit text, its label and two step views into one set that a Builder assembles. The
 * Builder collects the views, title and callback. The private constructor passes the views to
 * EditTextViewSet, then wires the step buttons and sets the title. The same info view is both the
 * label returned here and one of the views given to the base.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * An order editor input: an edit text with decrease and increase buttons that step the value, and
 * a label that shows the field's title or its error.
 */
public class OrderInputField extends EditTextViewSet {
    /**
     * Told when a step button is pressed.
     */
    public interface Callback {
        /**
         * up is true for the increase view and false for the decrease view.
         */
        void onStep(boolean up);
    }

    private final TextView labelView;
    private final View container;

    private OrderInputField(Builder builder) {
        super(builder.editText, builder.infoView, builder.decreaseView, builder.increaseView);
        labelView = builder.infoView;
        container = builder.container;
        final Callback callback = builder.callback;
        // Without a callback no click listeners are set; with one, both step views must have been
        // given, since listeners are set on them directly.
        if (callback != null) {
            builder.decreaseView.setOnClickListener(v -> callback.onStep(false));
            builder.increaseView.setOnClickListener(v -> callback.onStep(true));
        }
        // A null title leaves whatever text the label view already holds.
        if (builder.title != null) {
            labelView.setText(builder.title);
        }
    }

    public EditText getEditText() {
        return getPrimary();
    }

    public TextView getLabelView() {
        return labelView;
    }

    public View getContainer() {
        return container;
    }

    /**
     * Setters return the builder for chaining and check nothing; build passes the collected values
     * straight to the constructor.
     */
    public static class Builder {
        private final Context context;
        private View decreaseView;
        private View increaseView;
        private EditText editText;
        private TextView infoView;
        private String title;
        private View container;
        private Callback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDecreaseView(View decreaseView) {
            this.decreaseView = decreaseView;
            return this;
        }

        public Builder setIncreaseView(View increaseView) {
            this.increaseView = increaseView;
            return this;
        }

        public Builder setEditText(EditText editText) {
            this.editText = editText;
            return this;
        }

        public Builder setInfoView(TextView infoView) {
            this.infoView = infoView;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContainer(View container) {
            this.container = container;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public OrderInputField build() {
            return new OrderInputField(this);
        }
    }
}
