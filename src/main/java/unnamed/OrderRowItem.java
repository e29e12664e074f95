/*
 * Row model for one order. A null order becomes Order2.INSTANCE, the title formats the creation
 * time, the value is the order size, and the amount is the quote's day volume. Sign text and
 * colors follow the filled size for filled orders and the order size otherwise. The exception is
 * that an unfilled order's background color comes from the order side. The instrument and
 * formatters passed in are only stored and handed out.
 */
package unnamed;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.order.OrderTextFormatter;
import com.fenvetro.dxmarket.client.ui.order.editor.shortsell.ShortSellTextFormatter;
import com.fenvetro.dxmarket.client.util.BundleUtils;
import com.fenvetro.mobtr.api.DecimalValue;

public class OrderRowItem extends AbstractOrderItem {

    private final Order2 order;
    private final Instrument instrument;
    private final DisplayTextFormatter<OrderExpirationEnum> orderInfo;
    private final OrderTextFormatter orderLabels;
    private final ShortSellTextFormatter shortSellFormatter;

    public OrderRowItem(Context context, MarketQuote quoteRow, FormattingApi renderSpec, Order2 order,
                        Instrument instrument, DisplayTextFormatter<OrderExpirationEnum> orderInfo, OrderTextFormatter orderLabels, ShortSellTextFormatter shortSellFormatter, int textColor) {
        super(context, quoteRow, renderSpec, textColor);
        // Substituting the shared instance keeps every getter below from dereferencing null.
        this.order = order == null ? (Order2) Order2.INSTANCE : order;
        this.instrument = instrument;
        this.orderInfo = orderInfo;
        this.orderLabels = orderLabels;
        this.shortSellFormatter = shortSellFormatter;
    }

    @Override
    public String getTitle() {
        return renderSpec.formatTimeString(order.getCreatedTime());
    }

    @Override
    public long getValue() {
        return order.getSize();
    }

    @Override
    public String getDescription() {
        String result;
        // For filled orders the filled size decides the sign; otherwise the ordered size does. In
        // both cases a size of 0 or less shows sign_negative, so an order of size 0 reads as
        // negative.
        if(OrderStatusEnum.STATUS_FILLED.equals(order.getStatus())) {
            result = order.getFilledSize() > 0 ?
                    context.getResources().getString(R.string.sign_positive) :
                    context.getResources().getString(R.string.sign_negative);
        } else {
            result = getValue() > 0 ?
                    context.getResources().getString(R.string.sign_positive) :
                    context.getResources().getString(R.string.sign_negative);
        }
        return result;
    }

    @Override
    public int getTextColor() {
        int result;
        if(OrderStatusEnum.STATUS_FILLED.equals(order.getStatus()))
            result = BundleUtils.getSignColor(getContext(), DecimalValue.signum(order.getFilledSize()));
        else
            result = BundleUtils.getSignColor(getContext(), DecimalValue.signum(order.getSize()));
        return result;
    }

    @Override
    public int getBackgroundColor() {
        int result;
        if(OrderStatusEnum.STATUS_FILLED.equals(order.getStatus()))
            result = BundleUtils.getSignColor(getContext(), DecimalValue.signum(order.getFilledSize()));
        else
            result = BundleUtils.getSideColor(getContext(), order.getSide());
        return result;
    }

    @Override
    public long getAmount() {
        return DecimalValue.fromDouble((double) settings.getDayVolume());
    }

    @Override
    public Order2 getOrder() {
        return order;
    }

    @Override
    public Instrument2 getMode() {
        // Returns the order's own instrument, not the quote's instrument as balance rows do.
        return getOrder().getInstrument();
    }

    @Override
    public Instrument getInstrument() {
        return instrument;
    }

    @Override
    public DisplayTextFormatter<OrderExpirationEnum> getExpirationRenderer() {
        return orderInfo;
    }

    @Override
    public OrderTextFormatter getStatusRenderer() {
        return orderLabels;
    }

    @Override
    public ShortSellTextFormatter getShortSellFormatter() {
        return shortSellFormatter;
    }
}
