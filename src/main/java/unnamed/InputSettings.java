/*
 * Sets a formatted value into the holder's primary EditText only when the new text matches the
 * shown text neither as a string nor as a parsed number.
 */
package unnamed;

import android.widget.EditText;

/**
 * How an order input takes its formatted text: only a text of another amount is set, so the user's
 * cursor is not reset on every keystroke and a price being typed ("41," before "41,5") stays as
 * typed; "N/A" (no value, as an emptied field gives) is never set, as GedikGenericOrderViewHolder's
 * applyFormatted skips it. The cursor then goes to the end of the text.
 */
public class InputSettings implements FieldTextUpdater {
    @Override
    public void setText(ViewSetSpec<EditText> holder, String text) {
        EditText editText = holder.getPrimary();
        String shown = editText.getText().toString();
        // For "41,50" against "41,5" the strings differ but both amounts are 41.5, so nothing is
        // set. A non-numeric text gives NaN, which equals nothing, so only the string test
        // decides.
        if (!shown.equals(text) && !"N/A".equals(text) && amount(shown) != amount(text)) {
            editText.setText(text);
            editText.setSelection(editText.getText().length());
        }
    }

    /** The text's number (a decimal comma, as the editor writes it), NaN (equal to nothing) where it is none. */
    private static double amount(String text) {
        try {
            // Trims and turns the comma into a dot first, so " 41,5 " parses as 41.5.
            return Double.parseDouble(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
