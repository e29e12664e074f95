/*
 * Configuration-backed store for the orders filter, holding an observable integer status mask that
 * starts at 0.
 */
package com.fenvetro.dxmarket.client.ui.order;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.ConfigDataStore;
import com.fenvetro.dxmarket.client.util.ObservableValue;

public class OrdersFilterDataHolder extends ConfigDataStore {

    private final ObservableValue<Integer> statusMask = new ObservableValue<>(0);

    public OrdersFilterDataHolder(DXMarketApplication application) {
        super(application);
    }
}
