/*
 * Holds the scalar choices (account, expiration type, time in force, expiry time, timestamp)
 * alongside three part models, and turns them into a new request object on each getSettings call.
 * Setters that shape the request invalidate the trading context; setTimestamp and setCreationTime
 * do not. An acquire/release counter decides isActive. replaceWith moves that count and the
 * account and expiration choices to a successor handler.
 */
package unnamed;

/**
 * The order's parameter handler: symbol, account and expiration, the condition, the session
 * toggles and the agreements. Each validation is handed to the parts; getSettings builds the
 * parameters sent with the next editor request from them.
 */
public class OrderEditorParameters implements BaseOrderParams, BaseOrderEditorParameters, ExpirationParameters {
    /**
     * Shared with all three parts, which the constructor builds from it.
     */
    private final TradingContext context;
    /**
     * This same object is returned both as the condition model and as the price parameters.
     */
    private final OrderTicket conditionModel;
    private final PairToggles sessionType;
    /**
     * Also returned as the agreement model, and it fills the agreement actions into each request.
     */
    private final FilterList typeParams;
    private final String symbol;
    private int accountId;
    /**
     * Both start as UNDEFINED and go back to it on reset.
     */
    private OrderExpirationEnum expiration = OrderExpirationEnum.UNDEFINED;
    private OrderExpirationEnum timeInForce = OrderExpirationEnum.UNDEFINED;
    private long expirationTime;
    private long timestamp;
    private long creationTime;
    /**
     * Number of displays attached; the parameters are active while at least one is.
     */
    private int acquired;

    public OrderEditorParameters(String symbol, TradingContext context) {
        this.symbol = symbol;
        this.context = context;
        conditionModel = new OrderTicket(context);
        sessionType = new PairToggles(context);
        typeParams = new FilterList(context);
    }

    @Override
    public void replaceWith(BaseOrderParams params) {
        // The new handler takes over this one's displays.
        for (; acquired > 0; acquired--) {
            // Example: with acquired at 2 the loop runs twice, so the successor gains two
            // acquisitions and this handler ends at 0 and is inactive.
            params.acquire();
        }
        // Only the account and expiration choices move, and only to the same class. Symbol,
        // timestamp, creation time and the part models stay with each handler.
        if (params instanceof OrderEditorParameters) {
            OrderEditorParameters other = (OrderEditorParameters) params;
            other.accountId = accountId;
            other.expiration = expiration;
            other.timeInForce = timeInForce;
            other.expirationTime = expirationTime;
        }
    }

    @Override
    public void setState(OrderValidationDetails2 state) {
        // Every part receives the same validation, in a fixed order: condition, then session
        // toggles, then agreements.
        conditionModel.applyValidation(state);
        sessionType.applyValidation(state);
        typeParams.applyValidation(state);
    }

    @Override
    public boolean isActive() {
        return acquired > 0;
    }

    @Override
    public OrderEditorParameters3 getSettings() {
        // A new request object on every call, so later setter calls never change a request already
        // returned.
        OrderEditorParameters2 params = new OrderEditorParameters2();
        params.setSymbol(symbol);
        params.setAccountId(accountId);
        params.setExpiration(expiration);
        params.setTimeInForce(timeInForce);
        params.setExpireAt(expirationTime);
        params.setTimestamp(timestamp);
        conditionModel.fillParameters(params);
        sessionType.fillParameters(params);
        typeParams.fillAgreementActions(params);
        return params;
    }

    @Override
    public void release() {
        // Extra releases stop at 0, so the count never goes negative.
        if (acquired > 0) {
            acquired--;
        }
    }

    @Override
    public void acquire() {
        acquired++;
    }

    /**
     * True when every part holds a valid value (an active condition needs a value).
     */
    @Override
    public boolean isReady() {
        // Only the condition model is consulted; the session and agreement parts do not affect
        // readiness.
        return conditionModel.isValid();
    }

    @Override
    public void reset() {
        // Leaves the account, timestamp and parts untouched and does not invalidate the context.
        expiration = OrderExpirationEnum.UNDEFINED;
        timeInForce = OrderExpirationEnum.UNDEFINED;
        expirationTime = 0;
    }

    @Override
    public String getSymbol() {
        return symbol;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
        // The new account reaches a request only at the next getSettings call.
        context.invalidate();
    }

    public OrderExpirationEnum getExpiration() {
        return expiration;
    }

    /**
     * Expiration type chosen in the editor (day, GTC, GTD...).
     */
    @Override
    public void setExpirationType(OrderExpirationEnum expiration) {
        this.expiration = expiration;
        context.invalidate();
    }

    public OrderExpirationEnum getTimeInForce() {
        return timeInForce;
    }

    /**
     * Period of a futures order's expiration (its time in force).
     */
    @Override
    public void setExpirationPeriod(OrderExpirationEnum timeInForce) {
        this.timeInForce = timeInForce;
        context.invalidate();
    }

    /**
     * Expiration date of a GTD order in milliseconds; 0 when none was chosen.
     */
    @Override
    public long getExpirationTime() {
        return expirationTime;
    }

    @Override
    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
        context.invalidate();
    }

    public void setExpireAt(long expireAt) {
        // An alias that goes through setExpirationTime, so it invalidates the context too.
        setExpirationTime(expireAt);
    }

    public void setTimestamp(long timestamp) {
        // Sent with the next request, but changing it does not invalidate the context.
        this.timestamp = timestamp;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public OrderTicket getConditionModel() {
        return conditionModel;
    }

    @Override
    public OrderTicket getPriceParams() {
        return conditionModel;
    }

    public PairToggles getSessionType() {
        return sessionType;
    }

    public FilterList getTypeParams() {
        return typeParams;
    }

    @Override
    public FilterList getAgreementModel() {
        return typeParams;
    }

    @Override
    public OrderEditorParameters3 getOrderInfo() {
        // Builds a new request each time, exactly as getSettings does.
        return getSettings();
    }
}
