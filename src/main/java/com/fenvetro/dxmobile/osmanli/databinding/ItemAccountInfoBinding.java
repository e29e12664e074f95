/*
 * Binds the account info row layout and fails fast when the key or value text view is missing,
 * reporting the missing id by its resource name.
 */
package com.fenvetro.dxmobile.osmanli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenvetro.dxmobile.osmanli.R;

/**
 * Binding for item_account_info: a key text and a value text.
 */
public final class ItemAccountInfoBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView keyView;

    public final TextView valueView;

    private ItemAccountInfoBinding(LinearLayout rootView, TextView keyView, TextView valueView) {
        this.rootView = rootView;
        this.keyView = keyView;
        this.valueView = valueView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAccountInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is passed for layout params only. Attachment, if requested, happens through
        // addView, so a null parent is valid only with attachToParent false.
        View root = inflater.inflate(R.layout.item_account_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAccountInfoBinding bind(View rootView) {
        // id always holds the id of the lookup about to happen, so after a failed check it names
        // the first missing view. For example, it reports value_view when key_view was found.
        int id = R.id.key_view;
        TextView keyView = rootView.findViewById(id);
        if (keyView != null) {
            id = R.id.value_view;
            TextView valueView = rootView.findViewById(id);
            if (valueView != null) {
                return new ItemAccountInfoBinding((LinearLayout) rootView, keyView, valueView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
