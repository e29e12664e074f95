/*
 * getView is the only path to a row: it fetches the item at the position, asks the subclass for
 * its text and icon, and passes them to createView together with convertView for reuse.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Adapter whose rows show an item's text and icon: subclasses give both and build the row view,
 * which gets the parent's width and height.
 */
public abstract class IconTextAdapter<T> extends ArrayAdapter<T> {

    public IconTextAdapter(Context context, List<T> objects) {
        super(context, 0, objects);
    }

    public Context getAdapterContext() {
        return getContext();
    }

    protected abstract String getItemText(T item);

    protected abstract Drawable getItemIcon(T item);

    protected abstract View createView(Context context, String text, Drawable icon, View convertView, int parentWidth, int height);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        // The parent's width and height are 0 until it has been laid out, and createView receives
        // them unchanged.
        return createView(getContext(), getItemText(item), getItemIcon(item), convertView, parent.getWidth(), parent.getHeight());
    }

    /** The position of an equal item, or -1 when the adapter has none. */
    public int positionOf(T item) {
        return getPosition(item);
    }
}
