/*
 * Holds the four child views of the image_list layout plus its RelativeLayout root. inflate
 * inflates the layout without attaching it, adds it to the parent only when asked, and hands the
 * root to bind. bind looks each view up by ID and casts the root to RelativeLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ImageListBinding implements ViewBinding {

    private final RelativeLayout rootLayout;

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final View separatorView;

    public final TextView titleText;

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private ImageListBinding(RelativeLayout rootLayout, View separatorView, ImageView imageView, RecyclerView recyclerView, TextView titleText) {
        this.rootLayout = rootLayout;
        this.separatorView = separatorView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public static ImageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the new root rather than the parent, which is
        // the view bind has to receive.
        View root = inflater.inflate(R.layout.image_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageListBinding bind(View rootView) {
        // id is reassigned before each lookup, so when one fails it still names that view for the
        // error below; lookups stop at the first missing view.
        int id = R.id.separator;
        View separatorView = rootView.findViewById(id);
        if (separatorView != null) {
            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = rootView.findViewById(id);
                if (recyclerView != null) {
                    id = R.id.list_title_text;
                    TextView titleText = rootView.findViewById(id);
                    if (titleText != null) {
                        // The cast throws ClassCastException if the root is not a RelativeLayout.
                        return new ImageListBinding((RelativeLayout) rootView, separatorView, imageView, recyclerView, titleText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
