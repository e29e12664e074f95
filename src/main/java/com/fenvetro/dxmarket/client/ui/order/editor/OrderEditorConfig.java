/*
 * Supplies what an order editor screen varies by: layout value, titles, the live data sections
 * built from an order and request context, and the view holders that render them. As a
 * Serializable type, its instances can be carried in serialized state.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;

import java.io.Serializable;
import java.util.List;

import unnamed.LiveObject;
import unnamed.Listener;
import unnamed.Order;
import unnamed.RequestContext;
import unnamed.OrderViewHolderFactory;

public interface OrderEditorConfig extends Serializable {
    /**
     * OrderEditorViewHolder returns this value as its layout id.
     */
    int getPageCount();

    int getMenuTitleId();

    List<LiveObject> createSections(Order orderModel, RequestContext requestContext);

    Integer getTitleResId();

    OrderViewHolderFactory getPreferencesData();

    GenericViewHolder[] createViewHolders(Context context, View container, Listener dataSource, LifecycleOwner lifecycleOwner);
}
