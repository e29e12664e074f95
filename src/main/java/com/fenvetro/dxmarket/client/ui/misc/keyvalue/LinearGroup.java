/*
 * Group item whose view is a LinearLayout inflated from a layout resource, set to the given
 * orientation and divider flags and filled with one child view per item, in list order. The
 * group's own values are bound after the children are built, so keys such as weight apply to the
 * container itself. ofItems and ofList use the default group layout, vertical orientation and
 * empty values.
 */
package com.fenvetro.dxmarket.client.ui.misc.keyvalue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AppResources;

public class LinearGroup extends KeyValueGroup {

    protected final int layoutResId;
    protected final Orientation orientation;
    protected final DividerMode dividers;
    /**
     * With the varargs constructor this list is backed by the passed array.
     */
    protected final List<KeyValueItem> items;

    public LinearGroup(Key key, int layoutResId, Orientation orientation, DividerMode dividers, KeyValues values, List<KeyValueItem> items) {
        super(key, values);
        this.layoutResId = layoutResId;
        this.orientation = orientation;
        this.dividers = dividers;
        this.items = items;
    }

    public LinearGroup(Key key, int layoutResId, Orientation orientation, DividerMode dividers, KeyValues values, KeyValueItem... items) {
        this(key, layoutResId, orientation, dividers, values, Arrays.asList(items));
    }

    public static LinearGroup ofItems(Key key, DividerMode dividers, KeyValueItem... items) {
        return new LinearGroup(key, AppResources.layout.key_value_linear_group, Orientation.VERTICAL, dividers, KeyValues.EMPTY, items);
    }

    public static LinearGroup ofList(Key key, DividerMode dividers, List<KeyValueItem> items) {
        return new LinearGroup(key, AppResources.layout.key_value_linear_group, Orientation.VERTICAL, dividers, KeyValues.EMPTY, items);
    }

    @Override
    public List<KeyValueItem> getItems() {
        // Read-only view over the list, so callers such as KeyValueFinder cannot change the
        // children.
        return Collections.unmodifiableList(items);
    }

    @Override
    public Key getKey() {
        return key;
    }

    @Override
    public View createView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final LinearLayout container;
        try {
            // Inflated without a parent, so layout_ attributes on the root are not applied; any
            // failure, including a root that is not a LinearLayout, is rethrown with the resource
            // name.
            container = (LinearLayout) inflater.inflate(layoutResId, null);
        } catch (Exception e) {
            throw new RuntimeException("Failed to inflate:  " + context.getResources().getResourceName(layoutResId), e);
        }
        container.setShowDividers(dividers.getFlags());
        container.setOrientation(orientation.getValue());
        // Each child creates and binds its own view inside createView before it is added.
        for (KeyValueItem item: items) {
            View view = item.createView(context);
            addChild(container, view);
        }
        this.view = container;
        bind(values);
        return view;
    }

    /**
     * Hook for subclasses to change how a child view is added.
     */
    protected void addChild(LinearLayout container, View view) {
        container.addView(view);
    }

}
