/*
 * Typed key-value bag read by key-value items when they bind; instances come only from Builder or
 * EMPTY.
 */
package com.fenvetro.dxmarket.client.ui.misc.keyvalue;

import com.fenvetro.dxmarket.client.util.KeyValueMap;
import com.fenvetro.dxmarket.client.util.TypedKey;

public class KeyValues {

    /**
     * Shared instance whose put throws UnsupportedOperationException, so it stays empty.
     */
    public static final KeyValues EMPTY = new KeyValues() {
        @Override
        public <T> T put(TypedKey<T> key, T value) {
            throw new UnsupportedOperationException();
        }
    };

    private final KeyValueMap map;

    private KeyValues() {
        map = new KeyValueMap();
    }

    public <T> T put(TypedKey<T> key, T value) {
        return map.put(key, value);
    }

    public <T> T get(TypedKey<T> key) {
        return map.get(key);
    }

    public static final class Builder {

        private final KeyValues values;

        public Builder() {
            this.values = new KeyValues();
        }

        public <T> Builder put(TypedKey<T> key, T value) {
            values.put(key, value);
            return this;
        }

        /**
         * Returns the builder's own instance, so puts made on the builder after build still change
         * it.
         */
        public KeyValues build() {
            return values;
        }

    }

}
