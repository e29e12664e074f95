/*
 * Builds on ContextArrayAdapter. formatItem is redirected to getItemCaption, so the drop-down rows
 * show captions. getView is replaced, so the closed row comes from createSelectedView instead of
 * the platform layout, with the theme colour resolved anew on each call.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner adapter whose items each have a caption and an optional icon. The selected item is shown
 * by createSelectedView, as large as the spinner.
 */
public abstract class ItemSpinnerAdapter<T> extends ContextArrayAdapter<T> {

    private final LayoutInflater inflater;

    public ItemSpinnerAdapter(Context context, List<T> items) {
        super(context, items);
        inflater = LayoutInflater.from(context);
    }

    protected abstract String getItemCaption(T item);

    /** No icon unless a subclass gives one. */
    protected Drawable getItemIcon(T item) {
        return null;
    }

    @Override
    protected String formatItem(T item) {
        return getItemCaption(item);
    }

    protected LayoutInflater getInflater() {
        return inflater;
    }

    protected Context getAdapterContext() {
        return getContext();
    }

    public int getItemPosition(T item) {
        return getPosition(item);
    }

    /**
     * Replacing getView drops ContextArrayAdapter's version, so styleDropDownText is not called
     * for this closed row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        // Before the spinner is laid out its height is 0, so WRAP_CONTENT is used then and the row
        // never gets a zero height.
        int height = parent.getHeight() > 0 ? parent.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        return createSelectedView(getContext(), getItemCaption(item), getItemIcon(item), convertView,
                captionColor(), height);
    }

    /**
     * The selected item: its caption in the theme's primary text colour, with its icon before it.
     */
    protected View createSelectedView(Context context, String itemString, Drawable iconDrawable, View view,
                                      int spinnerCaptionColor, int spinnerHeight) {
        // convertView is reused only when it is a TextView; anything else is replaced by a new
        // one.
        TextView textView = view instanceof TextView ? (TextView) view : new TextView(context);
        textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spinnerHeight));
        textView.setText(itemString);
        textView.setTextColor(spinnerCaptionColor);
        // A null icon clears the leading drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null);
        return textView;
    }

    private int captionColor() {
        TypedArray attributes = getContext().obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        try {
            // Falls back to opaque black when the theme does not define the attribute.
            return attributes.getColor(0, 0xFF000000);
        } finally {
            // Recycled in finally, so the TypedArray is returned even if reading it throws.
            attributes.recycle();
        }
    }
}
