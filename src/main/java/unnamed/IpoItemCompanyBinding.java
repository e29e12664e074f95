/*
 * View binding for the ipo_item_company row. inflate builds the row, optionally adds it to the
 * parent and passes it to bind. bind looks up the stroke, icon and title views by id and keeps
 * them in public final fields. The root must be a LinearLayout, or the cast in bind throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for one company row of the IPO instrument list: a title with a selection stroke and icon.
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

    public static IpoItemCompanyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand, so bind always receives the row itself,
        // never the parent.
        View root = inflater.inflate(R.layout.ipo_item_company, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IpoItemCompanyBinding bind(View rootView) {
        // id always holds the view being looked up, so a failed lookup names that view's resource,
        // e.g. title_text when only the title is absent.
        int id = R.id.select_stroke_view;
        View selectStrokeView = rootView.findViewById(id);
        if (selectStrokeView != null) {
            id = R.id.select_icon_view;
            ImageView selectIconView = rootView.findViewById(id);
            if (selectIconView != null) {
                id = R.id.title_text;
                TextView titleText = rootView.findViewById(id);
                if (titleText != null) {
                    return new IpoItemCompanyBinding((LinearLayout) rootView, selectStrokeView, selectIconView, titleText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
