/*
 * Binds one account info category: its title text, the expand arrow and the RecyclerView of rows.
 * It checks each view in turn and throws NullPointerException naming the first one absent.
 */
package com.fenvetro.dxmobile.osmanli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.dxmobile.osmanli.R;

/**
 * Binding for item_account_info_category: a title, an expand arrow and the list of its rows.
 */
public final class ItemAccountInfoCategoryBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView titleView;

    public final ImageView arrowView;

    public final RecyclerView itemsView;

    private ItemAccountInfoCategoryBinding(LinearLayout rootView, TextView titleView, ImageView arrowView, RecyclerView itemsView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.arrowView = arrowView;
        this.itemsView = itemsView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAccountInfoCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only shapes layout params. addView attaches
        // the root when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_account_info_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAccountInfoCategoryBinding bind(View rootView) {
        // Lookups run in the order title, arrow, items, and id is updated before each one, so the
        // id the exception reports is whichever lookup failed first.
        int id = R.id.title_view;
        TextView titleView = rootView.findViewById(id);
        if (titleView != null) {
            id = R.id.arrow_view;
            ImageView arrowView = rootView.findViewById(id);
            if (arrowView != null) {
                id = R.id.items_view;
                RecyclerView itemsView = rootView.findViewById(id);
                if (itemsView != null) {
                    return new ItemAccountInfoCategoryBinding((LinearLayout) rootView, titleView, arrowView, itemsView);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
