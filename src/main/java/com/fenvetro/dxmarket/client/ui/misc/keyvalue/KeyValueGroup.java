/*
 * Item with children, whose getItems list KeyValueFinder walks during a search.
 */
package com.fenvetro.dxmarket.client.ui.misc.keyvalue;

import java.util.List;

public abstract class KeyValueGroup extends KeyValueItem {

    protected KeyValueGroup(Key key, KeyValues values) {
        super(key, values);
    }

    public abstract List<KeyValueItem> getItems();

}
