/*
 * Searches a key-value item tree depth first, in child order, for the first item whose key is the
 * same object as the one given, recursing into each KeyValueGroup. It returns null when nothing
 * matches.
 */
package com.fenvetro.dxmarket.client.ui.misc.keyvalue;

public final class KeyValueFinder {

    private final KeyValueItem root;

    public KeyValueFinder(KeyValueItem root) {
        this.root = root;
    }


    public KeyValueItem getRoot() {
        return root;
    }

    public KeyValueItem findByKey(Key key) {
        // The sentinel is refused before the search starts.
        if (key == Key.invalidKey) {
            throw new IllegalArgumentException("Key should be not INVALID");
        }
        return findRecursive(key, root);
    }

    private KeyValueItem findRecursive(Key key, KeyValueItem current) {
        if (current.getKey() == key) return current;
        if (current instanceof KeyValueGroup) {
            KeyValueGroup group = (KeyValueGroup) current;
            for (KeyValueItem item: group.getItems()) {
                KeyValueItem found = findRecursive(key, item);
                if (found != null) return found;
            }
        }
        return null;
    }

}
