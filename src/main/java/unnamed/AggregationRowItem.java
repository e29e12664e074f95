/*
 * Row model for an aggregation view that holds a counterparty type, a sort mode, an aggregation
 * type with its display formatter, and a starting value. It always passes MarketQuote.DEFAULT as
 * the quote, so the inherited quote-based values are placeholders, and it reports
 * Instrument2.DEFAULT_INSTANCE as its mode.
 */
package unnamed;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.sorting.BrokerageSortType;

public class AggregationRowItem extends AbstractOrderItem {
    private final TimeAndSalesCounterpartyItem type;
    private final TimeAndSalesAggregationType aggregation;
    private final BrokerageSortType sortingMode;
    private final DisplayTextFormatter<TimeAndSalesAggregationType> aggregationList;
    private double initialValue;

    public AggregationRowItem(Context context, FormattingApi renderSpec, int textColor,
                              TimeAndSalesCounterpartyItem type, BrokerageSortType sortingMode,
                              TimeAndSalesAggregationType aggregation, DisplayTextFormatter<TimeAndSalesAggregationType> aggregationList,
                              double initialValue) {
        super(context, MarketQuote.DEFAULT, renderSpec, textColor);
        this.type = type;
        this.sortingMode = sortingMode;
        this.aggregation = aggregation;
        this.aggregationList = aggregationList;
        this.initialValue = initialValue;
    }

    @Override
    public Instrument2 getMode() {
        return Instrument2.DEFAULT_INSTANCE;
    }

    /**
     * Overrides the base placeholder so cell binders that read getType see the counterparty type
     * given to the constructor.
     */
    @Override
    public TimeAndSalesCounterpartyItem getType() {
        return type;
    }

    public TimeAndSalesAggregationType getAggregation() {
        return aggregation;
    }

    public BrokerageSortType getSortingMode() {
        return sortingMode;
    }

    public DisplayTextFormatter<TimeAndSalesAggregationType> getAggregationList() {
        return aggregationList;
    }

    public double getInitialValue() {
        return initialValue;
    }
}
