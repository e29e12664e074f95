/*
 * Volatile holder: writes on one thread are seen by reads on others, and no observers are kept.
 */
package com.fenvetro.dxmarket.client.util;

/**
 * A value holder shared by the data holders and the views that read it.
 */
public class ObservableValue<T> {
    private volatile T value;

    public ObservableValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
