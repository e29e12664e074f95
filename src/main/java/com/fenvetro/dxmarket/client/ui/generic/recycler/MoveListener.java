/*
 * Callback that receives the full list in its new order after a drag ends.
 */
package com.fenvetro.dxmarket.client.ui.generic.recycler;

import java.util.List;

/**
 * Told the new order of the items once a drag has ended.
 */
public interface MoveListener<T> {

    void onMoveCompleted(List<T> items);
}
