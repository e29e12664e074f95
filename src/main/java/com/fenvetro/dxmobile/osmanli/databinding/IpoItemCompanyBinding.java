/*
 * Gives typed access to the company item layout: a LinearLayout root holding a selection stroke, a
 * selection icon and a title. Every inflate path funnels into bind.
 */
package com.fenvetro.dxmobile.osmanli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenvetro.dxmobile.osmanli.R;

/**
 * View binding for ipo_item_company.xml.
 */
public final class IpoItemCompanyBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final View selectStrokeView;
    public final ImageView selectIconView;
    public final TextView titleText;

    private IpoItemCompanyBinding(LinearLayout rootView, View selectStrokeView, ImageView selectIconView, TextView titleText) {
        this.rootView = rootView;
        this.selectStrokeView = selectStrokeView;
        this.selectIconView = selectIconView;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IpoItemCompanyBinding inflate(LayoutInflater inflater) {
        // The one-argument form inflates without a parent, so the root gets no layout params from
        // one and stays detached.
        return inflate(inflater, null, false);
    }

    public static IpoItemCompanyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ipo_item_company, parent, false);
        // When attaching, parent must not be null; inflating first and then calling addView has
        // the same effect as inflating straight into the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IpoItemCompanyBinding bind(View rootView) {
        // The stroke view is kept as a plain View, uncast. Ids missing from the layout give null
        // fields rather than an error.
        return new IpoItemCompanyBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.select_stroke_view),
                (ImageView) rootView.findViewById(R.id.select_icon_view),
                (TextView) rootView.findViewById(R.id.title_text));
    }
}
