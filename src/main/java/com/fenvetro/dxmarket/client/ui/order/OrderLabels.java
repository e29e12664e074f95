package com.fenvetro.dxmarket.client.ui.order;

/**
 * Labels an order row carries next to its {@link OrderInfo}.
 */
public interface OrderLabels {
}
