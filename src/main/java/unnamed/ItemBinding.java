/*
 * Holds typed references to a list item's ConstraintLayout root and its icon, divider and title
 * views. inflate creates the layout and passes it to bind, which finds each child by id and throws
 * if any is absent, so a returned binding always holds all three views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemBinding implements BindingRoot {

    private final ConstraintLayout root;

    public final ImageView iconView;
    public final View divider;
    public final TextView titleText;

    private ItemBinding(
            ConstraintLayout root,
            ImageView iconView,
            View divider,
            TextView titleText) {
        this.root = root;
        this.iconView = iconView;
        this.divider = divider;
        this.titleText = titleText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    @Override
    public View getRootView() {
        return getRoot();
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the layout gets its params; attaching is done by hand
        // below. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(AppResources.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBinding bind(View rootView) {
        // id is updated before each lookup, so the exception names the first missing view. The
        // root is cast to ConstraintLayout, so any other root type throws ClassCastException.
        int id = AppResources.id.item_icon;
        ImageView iconView = rootView.findViewById(id);
        if (iconView != null) {
            id = AppResources.id.item_divider;
            View divider = rootView.findViewById(id);
            if (divider != null) {
                id = AppResources.id.item_title;
                TextView titleText = rootView.findViewById(id);
                if (titleText != null) {
                    return new ItemBinding((ConstraintLayout) rootView, iconView, divider, titleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
