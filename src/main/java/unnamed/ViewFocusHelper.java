/*
 * Chains focus listeners by wrapping: each call replaces the view's listener with one that runs
 * the previous listener first.
 */
package unnamed;

import android.view.View;

/**
 * Adds focus listeners to a view without dropping the one it already has.
 */
public final class ViewFocusHelper {

    private ViewFocusHelper() {
    }

    /**
     * The listener already set, if any, is called first, then the added one.
     */
    public static void addOnFocusChangeListener(View view, final View.OnFocusChangeListener listener) {
        final View.OnFocusChangeListener previous = view.getOnFocusChangeListener();
        // With no listener yet, the new one is set directly. Repeated calls keep chaining: set A,
        // add B, add C, and a focus change runs A, B, then C.
        if (previous == null) {
            view.setOnFocusChangeListener(listener);
            return;
        }
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                previous.onFocusChange(v, hasFocus);
                listener.onFocusChange(v, hasFocus);
            }
        });
    }
}
