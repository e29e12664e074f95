/*
 * Implementations write the text into the EditText the holder wraps.
 */
package unnamed;

import android.widget.EditText;

/**
 * Puts the formatted text of an order field back into its edit text.
 */
public interface FieldTextUpdater {
    void setText(ViewSetSpec<EditText> holder, String text);
}
