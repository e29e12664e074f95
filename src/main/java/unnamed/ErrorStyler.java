package unnamed;

import android.view.View;

/**
 * Shows or clears the error of an input field; a null or empty message clears it.
 */
public interface ErrorStyler<V extends View> {
    void showError(ViewSetSpec<? extends V> field, CharSequence errorMessage);

    void reset();
}
