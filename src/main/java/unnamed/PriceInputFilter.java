package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a price field take only digits and one decimal separator (point or comma).
 */
public class PriceInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        int separators = 0;
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            if (c == '.' || c == ',') {
                separators++;
            } else if (!Character.isDigit(c) && c != ' ') {
                return "";
            }
        }
        // null keeps the input as typed.
        return separators > 1 ? "" : null;
    }
}
