package unnamed;

import android.widget.EditText;

/**
 * How an order input takes its formatted text: only a changed text is set, so the user's cursor is
 * not reset on every keystroke, and the cursor then goes to the end of the text.
 */
public class InputSettings implements FieldTextUpdater {
    @Override
    public void setText(ViewSetSpec<EditText> holder, String text) {
        EditText editText = holder.getPrimary();
        if (!editText.getText().toString().equals(text)) {
            editText.setText(text);
            editText.setSelection(editText.getText().length());
        }
    }
}
