/*
 * Holds one PriceAggregationModel for the alert editor behind the DataListener callbacks; the
 * constructor ignores its application argument, init and retire do nothing, and the holder reports
 * itself as not user dependent.
 */
package com.fenvetro.dxmarket.client.ui.alert;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.data.DataListener;

import unnamed.PriceAggregationModel;

public class AlertEditorDataHolder implements DataListener {
    private PriceAggregationModel model;

    public AlertEditorDataHolder(DXMarketApplication application) {
    }

    public PriceAggregationModel getModel() {
        return model;
    }

    public void setModel(PriceAggregationModel model) {
        this.model = model;
    }

    @Override
    public void init() {
    }

    @Override
    public void retire() {
    }

    @Override
    public boolean isUserDependent() {
        return false;
    }
}
