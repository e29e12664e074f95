/*
 * Binds the title_subtitle layout: a RelativeLayout root with a separator view and title and
 * subtitle text views. inflate inflates the layout detached, adds the root to the parent only on
 * request, then calls bind. bind looks the views up in the order separator, title, subtitle and
 * stops at the first one that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TitleSubtitleBinding implements ViewBinding {

    private final RelativeLayout rootLayout;

    public final View separatorView;

    public final TextView subtitleText;

    public final TextView titleText;

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private TitleSubtitleBinding(RelativeLayout rootLayout, View separatorView, TextView titleText, TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.separatorView = separatorView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public static TitleSubtitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the inflated root, not the parent, so bind sees
        // the layout's own root.
        View root = inflater.inflate(R.layout.title_subtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleSubtitleBinding bind(View rootView) {
        int id = R.id.separator;
        View separatorView = rootView.findViewById(id);
        if (separatorView != null) {
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText != null) {
                id = R.id.subtitle_text;
                TextView subtitleText = rootView.findViewById(id);
                if (subtitleText != null) {
                    // A root that is not a RelativeLayout throws ClassCastException here.
                    return new TitleSubtitleBinding((RelativeLayout) rootView, separatorView, titleText, subtitleText);
                }
            }
        }
        // id holds the last ID looked up, which is the missing one; its resource name goes into
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
