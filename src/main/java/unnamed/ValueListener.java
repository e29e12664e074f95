/*
 * Callbacks that NumericField calls when its value or displayed text changes.
 */
package unnamed;

public interface ValueListener {

    void onValueChanged(long value);

    void onTextChanged(String text);
}
