/*
 * Implementations supply both ids as strings; nothing here ties one to the other.
 */
package com.fenvetro.dxmarket.client.ui.order;

/**
 * Identity of an order as shown to the user: its id and the id it is displayed under.
 */
public interface OrderInfo {

    String getOrderId();

    String getDisplayId();
}
