/*
 * Binds the scroll_list layout: a NestedScrollView root holding one RecyclerView. inflate creates
 * the layout detached, attaches it to the parent only on request and passes the root to bind. bind
 * finds the recycler by ID and casts the root. A missing recycler raises NullPointerException
 * carrying that ID's resource name, and a root of another type raises ClassCastException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ScrollListBinding implements ViewBinding {

    private final NestedScrollView rootScrollView;

    public final RecyclerView recyclerView;

    @Override
    public View getRoot() {
        return getRootScrollView();
    }

    private ScrollListBinding(NestedScrollView rootScrollView, RecyclerView recyclerView) {
        this.rootScrollView = rootScrollView;
        this.recyclerView = recyclerView;
    }

    public NestedScrollView getRootScrollView() {
        return rootScrollView;
    }

    public static ScrollListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the new root itself, not the parent.
        View root = inflater.inflate(R.layout.scroll_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollListBinding bind(View rootView) {
        int id = R.id.recycler_view_scroll;
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView != null) {
            return new ScrollListBinding((NestedScrollView) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
