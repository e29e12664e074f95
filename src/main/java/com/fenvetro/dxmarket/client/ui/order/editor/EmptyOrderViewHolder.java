/*
 * Placeholder order holder that is never editable and ignores every order callback it overrides,
 * leaving its view unchanged.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.view.View;

import unnamed.AbstractOrder;
import unnamed.ExecutionNode;
import unnamed.Identifiable;
import unnamed.Listener;
import unnamed.Restrictable;
import unnamed.Selectable;
import unnamed.OrderEntry;
import unnamed.Valued;

public class EmptyOrderViewHolder extends GenericOrderViewHolder<OrderEntry, Object> {

    /**
     * onOrderRefreshed is inherited, so a refresh still reads the order from the editor data
     * holder and casts it to Valued before reaching the empty value hooks below.
     */
    public EmptyOrderViewHolder(Context context, View rootView, Listener viewHolderEventListener) {
        super(context, rootView, viewHolderEventListener);
    }

    @Override
    public boolean isEditable() {return false;}

    @Override
    public void onOrderFieldReset(AbstractOrder op) {}

    /**
     * The base implementation would forward quantity-field changes to the size hooks; this
     * override drops them.
     */
    @Override
    public void onExecutionNodeChanged(ExecutionNode executionNode) {}

    @Override
    public void onRestrictionChanged(Restrictable op) {}

    @Override
    public void onIdentifierChanged(Identifiable op) {}

    @Override
    public void onIdentifierCleared(Identifiable op) {}

    @Override
    public void onIdentifierValidated(Identifiable op) {}

    @Override
    public void onValueChanged(Valued op) {}

    @Override
    public void onValueRangeChanged(Valued op) {}

    @Override
    public void onValueValidated(Valued op) {}

    @Override
    public void onSelectionChanged(Selectable op) {}

    @Override
    public void onSelectionListChanged(Selectable op) {}
}
