/*
 * Holds the alert status filter as a live value that starts at ACTIVE and is shared through the
 * data component. The holder does not depend on the user, and its init and retire do nothing.
 */
package com.fenvetro.dxmarket.client.ui.alert.list;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.data.DataListener;

import unnamed.AlertStatus;
import unnamed.NonNullMutableLiveData;

public class AlertsListDataHolder implements DataListener {
    public final NonNullMutableLiveData<AlertStatus> filter = new NonNullMutableLiveData<>(AlertStatus.ACTIVE);

    public AlertsListDataHolder(DXMarketApplication application) {}

    @Override
    public boolean isUserDependent() {
        return false;
    }

    @Override
    public void init() {
        // NOP
    }

    @Override
    public void retire() {
        // NOP
    }
}
