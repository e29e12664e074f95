/*
 * Callback that receives the int index of a selected item.
 */
package com.fenvetro.dxmarket.client.ui.generic;

public interface IntListener {
    void onSelected(int index);
}
