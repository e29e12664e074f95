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
 * View binding for item_account_info_category.xml.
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

    public static ItemAccountInfoCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAccountInfoCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_account_info_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAccountInfoCategoryBinding bind(View rootView) {
        return new ItemAccountInfoCategoryBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.title_view),
                (ImageView) rootView.findViewById(R.id.arrow_view),
                (RecyclerView) rootView.findViewById(R.id.items_view));
    }
}
