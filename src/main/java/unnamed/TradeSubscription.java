/*
 * Adds an instrument to the token-carrying requests of TokenSubscription, with one instance per
 * name in a RequestContext.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

public class TradeSubscription extends TokenSubscription {

    public static TradeSubscription get(RequestContext context,
                                        String name) {
        TradeSubscription trade = (TradeSubscription) context.getSubscription(name);
        if (trade == null) {
            trade = new TradeSubscription(name);
            context.register(trade);
        }
        return trade;
    }

    private Instrument2 status;

    private TradeSubscription(String name) {
        super(name, new TimeAndSalesResponseTO());
    }

    /**
     * Runs the parent first so sequence, token and side are set, then adds the instrument, falling
     * back to Instrument2.DEFAULT_INSTANCE; the copy must be both a TimestampRequestTO and a
     * TimeAndSalesRequestTO.
     */
    @Override
    public ChangeRequest copyVersion() {
        TimeAndSalesRequestTO request = (TimeAndSalesRequestTO) super.copyVersion();
        request.setInstrumentTO(status == null ? Instrument2.DEFAULT_INSTANCE : status);
        return request;
    }

    public void setStatus(Instrument2 instrumentTO) {
        this.status = instrumentTO;
    }
}
