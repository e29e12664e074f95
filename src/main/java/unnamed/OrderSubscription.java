/*
 * Builds time-and-sales aggregation requests from a locally held instrument, type and time range:
 * setters only store values, and submit builds a request through copyVersion and passes it to
 * setVersion. getRequest and isReady read the latest response record, not what was submitted.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

public class OrderSubscription extends BaseItem
{

    public static OrderSubscription getInstance(RequestContext context,
                                           String name)
    {
        OrderSubscription trade = (OrderSubscription) context.getSubscription(name);
        if (trade == null) {
            trade = new OrderSubscription(name);
            context.register(trade);
        }
        return trade;
    }

    private OrderSubscription(String name) {
        super(name, new TimeAndSalesAggregationResponse());
    }

    /**
     * Aggregation type; null means PRICE is sent.
     */
    private TimeAndSalesAggregationType mode;

    /**
     * Instrument sent with each request; null means Instrument2.DEFAULT_INSTANCE.
     */
    private Instrument2 status;

    /**
     * Range bounds are passed unchanged and both stay 0 until set.
     */
    private long startTime;

    private long endTime;

    /**
     * Fills every field on the base copy, so a request built before any setter carries the default
     * instrument, PRICE and a 0 to 0 range.
     */
    @Override
    public ChangeRequest copyVersion() {
        TimeAndSalesAggregationRequest request =
            (TimeAndSalesAggregationRequest) super.copyVersion();
        request.setInstrument(
            status == null ? Instrument2.DEFAULT_INSTANCE : status);
        request.setType(mode == null ? TimeAndSalesAggregationType.PRICE : mode);
        request.setFromTimestamp(startTime);
        request.setToTimestamp(endTime);
        return request;
    }

    public void setStatus(Instrument2 instrument) {
        this.status = instrument;
    }

    public void setMode(TimeAndSalesAggregationType type) {
        this.mode = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long time) {
        this.startTime = time;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long time) {
        this.endTime = time;
    }

    /**
     * Setter changes reach no request until this runs.
     */
    public void submit() {
        setVersion(copyVersion());
    }

    public TimeAndSalesAggregationResponse getRequest() {
        return (TimeAndSalesAggregationResponse) getRecord();
    }

    /**
     * Ready only after the base is up to date and at least one aggregation entry has arrived.
     */
    public boolean isReady() {
        return isUpToDate() && !getRequest().getAggregation().isPending();
    }
}
