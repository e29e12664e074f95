/*
 * Interface for a row model shared by blotter rows. Each row answers for its context, quote, side,
 * type, status, time in force, numeric value and amount, formatter, display strings and colors. It
 * also answers for its optional order, position, balance, instrument and renderers. EMPTY is a
 * shared implementation that returns null for every reference getter and 0 for every number, for
 * use where no row exists.
 */
package unnamed;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.order.OrderTextFormatter;
import com.fenvetro.dxmarket.client.ui.order.editor.shortsell.ShortSellTextFormatter;

public interface OrderItem {
    /**
     * Callers given EMPTY must accept null from every reference getter, including getContext and
     * getRenderSpec, so it cannot go through paths that read strings or formatters.
     */
    OrderItem EMPTY = new OrderItem() {
        @Override
        public Context getContext() {
            return null;
        }

        @Override
        public MarketQuote getSettings() {
            return null;
        }

        @Override
        public TimeAndSaleTO getSide() {
            return null;
        }

        @Override
        public TimeAndSalesCounterpartyItem getType() {
            return null;
        }

        @Override
        public Custody getStatus() {
            return null;
        }

        @Override
        public TradeTransactionTO getTimeInForce() {
            return null;
        }

        @Override
        public long getValue() {
            return 0;
        }

        @Override
        public FormattingApi getRenderSpec() {
            return null;
        }

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public String getSubtitle() {
            return null;
        }

        @Override
        public String getDescription() {
            return null;
        }

        @Override
        public int getTextColor() {
            return 0;
        }

        @Override
        public int getBackgroundColor() {
            return 0;
        }

        @Override
        public long getAmount() {
            return 0;
        }

        @Override
        public Order2 getOrder() {
            return null;
        }

        @Override
        public int getPadding() {
            return 0;
        }

        @Override
        public PositionInfo getPosition() {
            return null;
        }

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

        @Override
        public Instrument2 getMode() {
            return null;
        }
    };

    Context getContext();

    MarketQuote getSettings();

    TimeAndSaleTO getSide();

    TimeAndSalesCounterpartyItem getType();

    Custody getStatus();

    TradeTransactionTO getTimeInForce();

    /**
     * The signed size that order and position rows use to choose their sign text and colors.
     */
    long getValue();

    FormattingApi getRenderSpec();

    String getTitle();

    String getSubtitle();

    String getDescription();

    int getTextColor();

    int getBackgroundColor();

    long getAmount();

    Order2 getOrder();

    /**
     * AbstractOrderItem returns a resolved color here, and CellBinder treats 0 as no text color
     * override.
     */
    int getPadding();

    PositionInfo getPosition();

    Balance getBalance();

    Instrument getInstrument();

    DisplayTextFormatter<OrderExpirationEnum> getExpirationRenderer();

    OrderTextFormatter getStatusRenderer();

    ShortSellTextFormatter getShortSellFormatter();

    /**
     * Returns the row's Instrument2, which is the order's or the position's instrument, the
     * quote's instrument, or a default instance, depending on the row type.
     */
    Instrument2 getMode();
}
