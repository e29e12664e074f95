/*
 * Binds the my-account screen layout, a LinearLayout root holding one RecyclerView, and throws
 * NullPointerException naming recycler_view if the layout lacks it.
 */
package com.fenvetro.dxmobile.osmanli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.dxmobile.osmanli.R;

/**
 * Binding for osman_fragment_my_account: the list of account info categories.
 */
public final class OsmanFragmentMyAccountBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    private OsmanFragmentMyAccountBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OsmanFragmentMyAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating detached, so the root gets the
        // parent's layout params either way, and the parent must be non-null when attaching.
        View root = inflater.inflate(R.layout.osman_fragment_my_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OsmanFragmentMyAccountBinding bind(View rootView) {
        int id = R.id.recycler_view;
        // Only the list view is required; a null result skips to the exception below instead of
        // building a binding with a null field.
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView != null) {
            return new OsmanFragmentMyAccountBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
