/*
 * Single-method callback that takes one value of type T.
 */
package com.fenvetro.dxmarket.client.ui.generic;

public interface Consumer<T> {
    void accept(T value);
}
