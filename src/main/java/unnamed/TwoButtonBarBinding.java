/*
 * Binds a LinearLayout bar holding two buttons found by the primary and secondary action ids. bind
 * throws naming the first absent id, so a returned binding always holds both buttons.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public final class TwoButtonBarBinding implements BindingRoot {

    private final LinearLayout root;

    public final Button positiveButton;
    public final Button negativeButton;

    private TwoButtonBarBinding(
            LinearLayout root,
            Button positiveButton,
            Button negativeButton) {
        this.root = root;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    @Override
    public View getRootView() {
        return getRoot();
    }

    /**
     * The positive button is looked up first, so if both are missing only action_button_primary is
     * named. A root that is not a LinearLayout fails the cast with ClassCastException.
     */
    public static TwoButtonBarBinding bind(View rootView) {
        int id = AppResources.id.action_button_primary;
        Button positiveButton = rootView.findViewById(id);
        if (positiveButton != null) {
            id = AppResources.id.action_button_secondary;
            Button negativeButton = rootView.findViewById(id);
            if (negativeButton != null) {
                return new TwoButtonBarBinding((LinearLayout) rootView, positiveButton, negativeButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
