package unnamed;

public class PositionSubscription extends BaseItem {

    /**
     * One instance per name and context; the first call creates and registers it.
     */
    public static PositionSubscription get(RequestContext context,
                                           String name) {
        PositionSubscription trade = (PositionSubscription) context.find(name);
        if (trade == null) {
            trade = new PositionSubscription(name);
            context.register(trade);
        }
        return trade;
    }

    private PositionSubscription(String name) {
        super(name, new SignUpResponseTO());
    }

    /**
     * Cast relies on the base building the request paired with the response body.
     */
    public SignUpRequestTO getRequest() {
        return (SignUpRequestTO) createRequest();
    }
}
