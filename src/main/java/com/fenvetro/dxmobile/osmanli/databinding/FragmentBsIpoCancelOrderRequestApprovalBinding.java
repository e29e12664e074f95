/*
 * Inflates or wraps the approval layout and exposes its LinearLayout root with the positive and
 * negative buttons. Both inflate paths end in bind, which casts each looked-up view.
 */
package com.fenvetro.dxmobile.osmanli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.fenvetro.dxmobile.osmanli.R;

/**
 * View binding for fragment_bs_ipo_cancel_order_request_approval.xml.
 */
public final class FragmentBsIpoCancelOrderRequestApprovalBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Button positiveButton;
    public final Button negativeButton;

    private FragmentBsIpoCancelOrderRequestApprovalBinding(LinearLayout rootView, Button positiveButton, Button negativeButton) {
        this.rootView = rootView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentBsIpoCancelOrderRequestApprovalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBsIpoCancelOrderRequestApprovalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent supply layout params.
        // Attaching, when asked, is done separately by addView, so parent must be non-null then.
        View root = inflater.inflate(R.layout.fragment_bs_ipo_cancel_order_request_approval, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBsIpoCancelOrderRequestApprovalBinding bind(View rootView) {
        // No lookup is checked here: a button id absent from the layout leaves that field null,
        // and a root that is not a LinearLayout throws ClassCastException.
        return new FragmentBsIpoCancelOrderRequestApprovalBinding((LinearLayout) rootView,
                (Button) rootView.findViewById(R.id.positive_button),
                (Button) rootView.findViewById(R.id.negative_button));
    }
}
