/*
 * Fields expose their label TextView.
 */
package unnamed;

import android.widget.TextView;

/**
 * An input field whose label shows its error state.
 */
public interface LabeledErrorField {
    TextView label();
}
