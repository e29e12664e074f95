/*
 * The header holder is passed to Event as the source and also kept in its own field; accept calls
 * the visitor's overload for this exact type and returns its boolean result.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import unnamed.Event;
import unnamed.Visitor;

/**
 * Raised when a group header of a GroupedAdapter is clicked; carries the header holder and the
 * index of its group.
 */
public class ItemClickEvent extends Event {

    private final GroupedAdapter.GroupViewHolder holder;
    private final int groupIndex;

    public ItemClickEvent(GroupedAdapter.GroupViewHolder holder, int groupIndex) {
        super(holder);
        this.holder = holder;
        this.groupIndex = groupIndex;
    }

    public GroupedAdapter.GroupViewHolder getHolder() {
        return holder;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
