package com.fenvetro.dxmobile.osmanli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenvetro.dxmobile.osmanli.R;

/**
 * View binding for item_account_info.xml.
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

    public static ItemAccountInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAccountInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_account_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAccountInfoBinding bind(View rootView) {
        return new ItemAccountInfoBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.key_view),
                (TextView) rootView.findViewById(R.id.value_view));
    }
}
