package com.fenvetro.dxmarket.client.ui.quote.details;

import com.fenvetro.mobtr.api.ElementList;

import unnamed.CandleAggregation;
import unnamed.ChartEventListener;
import unnamed.MultiQuoteDetailsSubscription;
import unnamed.Instrument2;
import unnamed.ScaleEvent;
import unnamed.SymbolDetailsParams;

/**
 * Event handler for chart data changes.
 */
public final class ChartUpdateHandler implements ChartEventListener {

    /** {@link SymbolDetailsParams} to receive results */
    private SymbolDetailsParams sink;

    /** {@link MultiQuoteDetailsSubscription} that is refreshed after each update */
    private MultiQuoteDetailsSubscription chart;

    /**
     * Constructs new {@code ChartUpdateHandler}
     *
     * @param chart chart to refresh
     * @param sink SymbolDetailsParams
     */
    public ChartUpdateHandler(MultiQuoteDetailsSubscription chart, SymbolDetailsParams sink) {
        this.chart = chart;
        this.sink = sink;
    }

    /**
     * Passes the received values to the {@link #sink} and then sends them again through the {@link #chart}.
     *
     * @param instrument current instrument
     * @param scaleEvent current range
     * @param candleAggregation current period
     * @param studies current studies
     */
    @Override
    public void onDataRequest(Instrument2 instrument, ScaleEvent scaleEvent, CandleAggregation candleAggregation, ElementList studies) {
        sink.setInstrument(instrument);
        sink.setRange(scaleEvent);
        sink.setPeriod(candleAggregation);
        sink.setStudies(studies);
        // Adding the sink again sends the updated params, so this must stay the last step.
        chart.addParams(sink);
    }
}
