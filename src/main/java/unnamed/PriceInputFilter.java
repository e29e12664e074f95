/*
 * Checks the whole text the edit would produce, after turning any typed point into a comma. Any
 * character other than a digit, a comma or a space, or a second comma, rejects the edit.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a price field take only digits and one decimal separator: a point (another keyboard's) is
 * taken as the comma that the editor's prices are read and written with (OrderFactory's format).
 */
public class PriceInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String typed = source.subSequence(start, end).toString();
        String result = dest.subSequence(0, dstart) + typed.replace('.', ',') + dest.subSequence(dend, dest.length());
        int separators = 0;
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            if (c == ',') {
                separators++;
            } else if (!Character.isDigit(c) && c != ' ') {
                return "";
            }
        }
        // null keeps the input as typed.
        return separators > 1 ? "" : typed.indexOf('.') < 0 ? null : typed.replace('.', ',');
    }
}
