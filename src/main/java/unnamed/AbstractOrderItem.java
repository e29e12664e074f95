/*
 * Base row model that gives fixed placeholder answers for every OrderItem query, so subclasses
 * override only the values their row carries. The constructor replaces a null quote with
 * MarketQuote.DEFAULT and resolves the optional color resource once. The text getters return the
 * empty_value string, and the color getters ask BundleUtils for the sign color of 0. The remaining
 * reference getters return shared DEFAULT or INSTANCE objects, or null.
 */
package unnamed;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.order.OrderTextFormatter;
import com.fenvetro.dxmarket.client.ui.order.editor.shortsell.ShortSellTextFormatter;
import com.fenvetro.dxmarket.client.util.BundleUtils;
import com.fenvetro.dxmarket.client.util.ResourceUtils;

public abstract class AbstractOrderItem implements OrderItem {
    protected final Context context;
    protected final MarketQuote settings;
    protected final FormattingApi renderSpec;
    /**
     * Holds a resolved color value, not a pixel size: CellBinder applies any nonzero value as the
     * cell's text color.
     */
    private int padding;

    public AbstractOrderItem(Context context, MarketQuote quoteRow, FormattingApi renderSpec, int textColor) {
        this.context = context;
        this.settings = quoteRow == null ? MarketQuote.DEFAULT : quoteRow;
        this.renderSpec = renderSpec;
        // A textColor of 0 means no resource, so padding stays 0, which CellBinder reads as
        // leaving the view's color alone.
        if (textColor != 0)
            this.padding = ResourceUtils.getColor(context, textColor);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public MarketQuote getSettings() {
        return settings;
    }

    @Override
    public TimeAndSaleTO getSide() {
        return TimeAndSaleTO.DEFAULT;
    }

    @Override
    public TimeAndSalesCounterpartyItem getType() {
        return TimeAndSalesCounterpartyItem.INSTANCE;
    }

    @Override
    public Custody getStatus() {
        return Custody.INSTANCE;
    }

    @Override
    public TradeTransactionTO getTimeInForce() {
        return TradeTransactionTO.DEFAULT;
    }

    @Override
    public long getValue() {
        return 0;
    }

    @Override
    public FormattingApi getRenderSpec() {
        return renderSpec;
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.empty_value);
    }

    @Override
    public String getSubtitle() {
        return context.getString(R.string.empty_value);
    }

    @Override
    public String getDescription() {
        return context.getString(R.string.empty_value);
    }

    @Override
    public int getTextColor() {
        return BundleUtils.getSignColor(getContext(), 0);
    }

    @Override
    public int getBackgroundColor() {
        return BundleUtils.getSignColor(getContext(), 0);
    }

    @Override
    public long getAmount() {
        return 0;
    }

    @Override
    public Order2 getOrder() {
        return (Order2) Order2.INSTANCE;
    }

    @Override
    public int getPadding() {
        return padding;
    }

    @Override
    public PositionInfo getPosition() {
        return PositionInfo.DEFAULT;
    }

    /**
     * Unlike the defaults above, these five getters return null, so callers must check for null on
     * rows that don't override them.
     */
    @Override
    public Balance getBalance() {
        return null;
    }

    @Override
    public Instrument getInstrument() {
        return null;
    }

    @Override
    public DisplayTextFormatter<OrderExpirationEnum> getExpirationRenderer() {
        return null;
    }

    @Override
    public OrderTextFormatter getStatusRenderer() {
        return null;
    }

    @Override
    public ShortSellTextFormatter getShortSellFormatter() {
        return null;
    }
}
