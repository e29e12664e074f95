/*
 * Replaces typed dots with commas. Once the field already holds a comma past its first character,
 * it also drops commas from the inserted text, so only one separator remains.
 */
package unnamed;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

public class DecimalSeparatorFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (TextUtils.isEmpty(source)) {
            // Null tells the framework to accept the change unchanged, as happens for deletions.
            return null;
        }

        String result = source.toString().replaceAll("\\.", ",");
        if (dest.toString().indexOf(',') > 0) {
            SpannableStringBuilder resultBuilder = new SpannableStringBuilder(result);
            // Walks backwards so each deletion leaves the indices still to be checked in place;
            // example: field "12,5" and typed "." give "," and then "", so nothing is inserted.
            for (int i = end - 1; i >= start; i--) {
                if (',' == resultBuilder.charAt(i)) {
                    resultBuilder.delete(i, i + 1);
                }
            }
            result = resultBuilder.toString();
        }

        return result;
    }
}
