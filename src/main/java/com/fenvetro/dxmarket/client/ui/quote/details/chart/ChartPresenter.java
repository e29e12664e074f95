/*
 * Holds the chart's indicator parameters and data through the TickCountResolver base, together
 * with an optional dispatcher and a range and an axis that callers set after construction.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.chart;

import unnamed.ChartAxis;
import unnamed.TickCountResolver;
import unnamed.ChartData;
import unnamed.ChartRange;
import unnamed.Dispatcher;
import unnamed.IndicatorParams;

public class ChartPresenter extends TickCountResolver
{
    /**
     * Null when the two-argument constructor is used.
     */
    private final Dispatcher sessionHolder;
    private ChartRange primary;
    private ChartAxis secondary;


    public ChartPresenter(IndicatorParams params, ChartData data, Dispatcher sessionHolder)
    {
        super(params, data);
        this.sessionHolder = sessionHolder;
    }

    /**
     * Without a dispatcher, for views that have no event bus of their own.
     */
    public ChartPresenter(IndicatorParams params, ChartData data)
    {
        this(params, data, null);
    }

    public void setPrimary(ChartRange r)
    {
        primary = r;
    }

    public void setSecondary(ChartAxis axis)
    {
        secondary = axis;
    }
}
