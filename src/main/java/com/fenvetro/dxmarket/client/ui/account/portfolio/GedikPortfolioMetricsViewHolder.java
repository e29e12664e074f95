/*
 * Shows portfolio metrics for one account as a vertical list of key-value rows. Updates pass
 * through convertUpdate, which keeps only the first account of an AggregatePositionsResponse;
 * bindData casts that to GedikAccount. bind then asks the account data holder for the screen's
 * instrument type and rebuilds the row adapter when that type changes. The row set comes from the
 * fields source filtered by instrumentType, and each metric for the account rebinds the row whose
 * key matches it.
 */
package com.fenvetro.dxmarket.client.ui.account.portfolio;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.account.GedikAccountDataHolder;
import com.fenvetro.dxmarket.client.ui.generic.GedikGenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.DividerMode;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueFinder;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueItem;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueLayout;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValues;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.LinearGroup;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Key;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.TextItem;
import com.fenvetro.mobtr.api.DecimalValue;
import com.fenvetro.mobtr.api.ElementList;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountLookup;
import unnamed.AggregatePositionsResponse;
import unnamed.AppResources;
import unnamed.FormattingApi;
import unnamed.GedikAccount;
import unnamed.Listener;

public class GedikPortfolioMetricsViewHolder extends GedikGenericViewHolder {

	@Override
	protected Object convertUpdate(Object lastUpdate) {
		return extractPosition(lastUpdate);
	}

	private final GedikScreen screen;
	private final FormattingApi formatter;
	private final KeyValueLayout valuesLayout;
	/**
	 * Initialized after the super constructor returns and before the constructor body, so
	 * getDxApplication must already work at that point.
	 */
	private final PortfolioFieldsSource metrics = getDxApplication().getGedikComponent().getPortfolioFieldsSource();

	/**
	 * Starts as UNDEFINED, so the constructor builds the rows for that type and the first bind
	 * with another type replaces the adapter.
	 */
	private InstrumentType instrumentType = InstrumentType.UNDEFINED;

	@Override
	public void bindData(Object data) {
		bind((GedikAccount) data);
	}

	public GedikPortfolioMetricsViewHolder(Context context, View containerView,
									Listener observerRegistry,
									FormattingApi formatter,
									GedikScreen screen) {
		super(context, containerView, observerRegistry);
		valuesLayout = (KeyValueLayout) containerView.findViewById(AppResources.id.metrics_layout);
		this.formatter = formatter;
		this.screen = screen;
		valuesLayout.setAdapter(buildAdapter(instrumentType));
	}

	public void bind(unnamed.GedikAccount data) {
		AccountLookup lookup = AccountLookup.of(data);
		final InstrumentType instrument = getDxApplication().getDataComponent().get(GedikAccountDataHolder.class)
				.getInstrumentType(screen);
		if (instrument != instrumentType) { // instruments are compared by reference
			valuesLayout.setAdapter(buildAdapter(instrument));
		}
		// instrumentType already equals instrument here, because buildAdapter stores it. A null
		// metric list leaves the rows from the last bind unchanged.
		List<PortfolioMetric> metric = instrumentType.accept(metrics.getFieldsFor(lookup));
        if (metric != null) {
            for (PortfolioMetric portfolioMetric : metric) {
                addMetricRow(portfolioMetric);
            }
        }
	}

	protected unnamed.GedikAccount extractPosition(Object data) {
		if (data instanceof AggregatePositionsResponse) {
			final AggregatePositionsResponse response = (AggregatePositionsResponse) data;
			final ElementList accounts = response.getAccounts();
			// Only index 0 is used and any further accounts are ignored; an empty list or a
			// different update type yields null.
			if (!accounts.isEmpty())
				return (GedikAccount) accounts.get(0);
		}
		return null;
	}

	private KeyValueFinder buildAdapter(InstrumentType instrument) {
		// Stored before the rows are built, so bind's comparison and its metric filtering see the
		// type whose rows are on screen.
		instrumentType = instrument;
		List<PortfolioField> fields = instrument.accept(metrics.getFields());
		List<KeyValueItem> items = new ArrayList<>();
		for(PortfolioField field : fields) {
			items.add(createRow(field));
		}
		return new KeyValueFinder(LinearGroup.ofList(Key.invalidKey, DividerMode.NONE, items));
	}

	protected KeyValueItem createRow(Key key) {
		// Each row starts with empty values; addMetricRow fills its title and value later by
		// looking the row up under the same key.
		return new TextItem(key, AppResources.layout.portfolio_metric_item, new KeyValues.Builder().build());
	}

	protected void addMetricRow(PortfolioMetric metric) {
		KeyValueFinder adapter = valuesLayout.getAdapter();
		// A missing formatter counts as 0. For example, formatter null gives updateTime 0, so
		// DecimalValue.isZero is true and the text shows the formatted 0 followed by
		// metric_no_value instead of the metric's value string.
		long updateTime = metric.formatter == null ? 0 : metric.formatter.getValue();
		final String valueText = DecimalValue.isZero(updateTime) ?
				getString(AppResources.string.metric_no_value) :
				getString(metric.valueResId);
		adapter.findByKey(metric.keyValueView)
				.bind(new KeyValues.Builder()
						.put(TextItem.subTextKey, getString(metric.titleResId))
						.put(TextItem.textKey, getString(AppResources.string.metric_value_format, formatter.formatLongDecimalValue(updateTime), valueText))
						.build());
	}
}
