package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * A value input with minus and plus buttons and an error view. The value follows the model
 * (auto) until the user steps it; the buttons step the typed number by one unit of its last
 * decimal place and switch the value to manual.
 */
public class ValueFieldWrapper extends EditTextViewSet {
    /**
     * Told when the value switches between following the model (true) and the user's input.
     */
    public interface AutoToggleListener {
        void onAutoToggled(boolean auto);
    }

    private final EditText fieldView;
    private final TextView errorView;
    private final View container;
    private final AutoToggleListener listener;

    private ValueFieldWrapper(Builder builder) {
        super(builder.field, builder.errorView, builder.minusButton, builder.plusButton);
        fieldView = builder.field;
        errorView = builder.errorView;
        container = builder.container;
        listener = builder.listener;
        builder.minusButton.setOnClickListener(v -> step(-1));
        builder.plusButton.setOnClickListener(v -> step(1));
        if (builder.title != null) {
            fieldView.setHint(builder.title);
        }
    }

    private void step(int direction) {
        String text = fieldView.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        BigDecimal value;
        try {
            value = new BigDecimal(text);
        } catch (NumberFormatException e) {
            return;
        }
        BigDecimal unit = BigDecimal.ONE.movePointLeft(Math.max(value.scale(), 0));
        fieldView.setText(value.add(unit.multiply(BigDecimal.valueOf(direction))).toPlainString());
        if (listener != null) {
            listener.onAutoToggled(false);
        }
    }

    public EditText getFieldView() {
        return fieldView;
    }

    public TextView getErrorView() {
        return errorView;
    }

    public View getContainer() {
        return container;
    }

    public static class Builder {
        private final Context context;
        private View minusButton;
        private View plusButton;
        private EditText field;
        private TextView errorView;
        private String title;
        private View container;
        private AutoToggleListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder minusButton(View minusButton) {
            this.minusButton = minusButton;
            return this;
        }

        public Builder plusButton(View plusButton) {
            this.plusButton = plusButton;
            return this;
        }

        public Builder field(EditText field) {
            this.field = field;
            return this;
        }

        public Builder errorView(TextView errorView) {
            this.errorView = errorView;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder container(View container) {
            this.container = container;
            return this;
        }

        public Builder listener(AutoToggleListener listener) {
            this.listener = listener;
            return this;
        }

        public ValueFieldWrapper build() {
            return new ValueFieldWrapper(this);
        }
    }
}
