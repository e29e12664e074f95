/*
 * Base for items in a key-value view tree: each holds an identity key, the view it builds and the
 * KeyValues applied to that view. Subclasses build the view in createView, assign it to view and
 * call bind, which stores the values and runs updateView. updateView applies the visibility, click
 * listener and weight entries only when present, so a key missing from new values leaves the
 * view's earlier state in place.
 */
package com.fenvetro.dxmarket.client.ui.misc.keyvalue;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvetro.dxmarket.client.util.TypedKey;

public abstract class KeyValueItem {

    public static final TypedKey<Visibility> VISIBILITY_KEY = new TypedKey<>(Visibility.class);
    public static final TypedKey<View.OnClickListener> ON_CLICK_KEY = new TypedKey<>(View.OnClickListener.class);
    public static final TypedKey<Float> weightKey = new TypedKey<>(Float.class);
    public static final TypedKey<Float> extraFloatKey = new TypedKey<>(Float.class);

    protected final Key key;
    protected View view;
    protected KeyValues values;

    protected KeyValueItem(Key key, KeyValues values) {
        this.key = key;
        this.values = values;
    }

    public Key getKey() {
        return key;
    }

    public abstract View createView(Context context);

    public void bind(KeyValues values) {
        this.values = values;
        updateView();
    }

    /**
     * Needs view to be set, so bind must not run before createView.
     */
    protected void updateView() {
        Visibility visibility = values.get(VISIBILITY_KEY);
        if (visibility != null) {
            view.setVisibility(visibility.getValue());
        }
        View.OnClickListener onClickListener = values.get(ON_CLICK_KEY);
        if (onClickListener != null) {
            view.setOnClickListener(onClickListener);
        }
        Float weight = values.get(weightKey);
        // A NaN weight is skipped as if it were absent.
        if (weight != null && !Float.isNaN(weight)) {
            // The weight only applies when the view's existing params are LinearLayout.LayoutParams,
            // or when a LinearLayout item has no params yet.
            if (view.getLayoutParams() instanceof LinearLayout.LayoutParams
                    || (view.getLayoutParams() == null && view instanceof LinearLayout)) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                // A LinearLayout with no params gets wrap_content params before the weight is set
                // on them.
                if (params == null) {
                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                params.weight = weight;
                view.setLayoutParams(params);
            }
        }
    }

}
