/*
 * The class is kept only for toString, e.g. a key made for String.class prints as
 * TypedKey<String>; equals and hashCode stay Object's.
 */
package com.fenvetro.dxmarket.client.util;

/**
 * Key of a {@link KeyValueMap} entry whose value has type T. Keys compare by identity, so two
 * keys made for the same class are still different keys.
 */
public final class TypedKey<T> {

    private final Class<T> type;

    public TypedKey(Class<T> type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "TypedKey<" + type.getSimpleName() + ">";
    }
}
