/*
 * Backs a spinner whose closed row and drop-down rows come from the platform's single-TextView
 * spinner layouts, with the text replaced by formatItem. Subclasses change the text through
 * formatItem, and styleDropDownText is applied only in getView.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner adapter over a list whose rows show each item as formatItem turns it into text.
 */
public class ContextArrayAdapter<T> extends ArrayAdapter<T> {

    public ContextArrayAdapter(Context context, List<T> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    protected String formatItem(T item) {
        // The default text is String.valueOf, so a null item shows as "null".
        return String.valueOf(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because both layouts set in the constructor are plain TextViews.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(formatItem(getItem(position)));
        styleDropDownText(view);
        return view;
    }

    /**
     * Styles the text of the spinner's closed row; nothing by default.
     */
    protected void styleDropDownText(TextView text) {
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(formatItem(getItem(position)));
        return view;
    }
}
