/*
 * Holds, in final fields, one edit to a watchlist list: what kind of change it is, the positions
 * it touches, and a flag that WatchListsConfigurationAdapter compares with its own confirmDelete
 * value before applying the change.
 */
package com.fenvetro.dxmarket.client.ui.watchlist.configure.list;

import java.util.List;

public class ListChange {

    public enum ChangeType {
        ADD, REMOVE, CHANGE
    }

    private final List indexes;
    private final ChangeType type;
    private final boolean flag;

    public ListChange(List indexes, ChangeType type, boolean flag) {
        this.indexes = indexes;
        this.type = type;
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }

    public List getIndexes() {
        return indexes;
    }

    public ChangeType getType() {
        return type;
    }
}
