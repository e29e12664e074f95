/*
 * Item whose view is inflated from a layout holding a main and a secondary text view, found by the
 * ids text and sub_text. After inflation a subclass hook runs, then bind applies the base keys
 * followed by the text and color keys, each only when present.
 */
package com.fenvetro.dxmarket.client.ui.misc.keyvalue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.util.TypedKey;

import unnamed.AppResources;

public class TextItem extends KeyValueItem {

    public static final TypedKey<CharSequence> textKey = new TypedKey<>(CharSequence.class);
    public static final TypedKey<CharSequence> subTextKey = new TypedKey<>(CharSequence.class);
    public static final TypedKey<Integer> textColorKey = new TypedKey<>(Integer.class);
    public static final TypedKey<Integer> subTextColorKey = new TypedKey<>(Integer.class);

    private final int layoutResId;

    protected TextView textView;
    protected TextView subTextView;

    public TextItem(Key key, int layoutResId, KeyValues values) {
        super(key, values);
        this.layoutResId = layoutResId;
    }

    /**
     * Uses EMPTY values, so text is set only by a later bind with other values.
     */
    public TextItem(Key key, int layoutResId) {
        this(key, layoutResId, KeyValues.EMPTY);
    }

    @Override
    public Key getKey() {
        return key;
    }

    @Override
    public View createView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root's layout_ attributes are not applied; each call
        // builds a new view.
        this.view = inflater.inflate(layoutResId, null);
        this.subTextView = (TextView) view.findViewById(AppResources.id.sub_text);
        this.textView = (TextView) view.findViewById(AppResources.id.text);
        // Runs after both text views are looked up and before the first bind, so subclasses can
        // adjust views before values are applied.
        onViewCreated(view);
        bind(values);
        return view;
    }

    protected void onViewCreated(View view) {}

    @Override
    protected void updateView() {
        super.updateView();
        // The layout must contain the text view when text or its color is given, and the sub_text
        // view when the subtext keys are given.
        CharSequence text = values.get(textKey);
        if (text != null) {
            textView.setText(text);
        }
        Integer textColor = values.get(textColorKey);
        if (textColor != null) {
            textView.setTextColor(textColor);
        }
        CharSequence subText = values.get(subTextKey);
        if (subText != null) {
            subTextView.setText(subText);
        }
        Integer subTextColor = values.get(subTextColorKey);
        if (subTextColor != null) {
            subTextView.setTextColor(subTextColor);
        }
    }

}
