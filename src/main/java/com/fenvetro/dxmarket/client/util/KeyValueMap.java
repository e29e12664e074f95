/*
 * Stores values of mixed types in one HashMap, where the key's type parameter fixes each value's
 * type. The unchecked casts hold as long as values go in only through put.
 */
package com.fenvetro.dxmarket.client.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Map whose values take their type from their {@link TypedKey}.
 */
public class KeyValueMap {

    private final Map<TypedKey<?>, Object> values = new HashMap<>();

    /**
     * Returns the value the key had before, or null.
     */
    @SuppressWarnings("unchecked")
    public <T> T put(TypedKey<T> key, T value) {
        return (T) values.put(key, value);
    }

    /**
     * Returns null when the key has no value.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(TypedKey<T> key) {
        return (T) values.get(key);
    }
}
