/*
 * Keeps a single IPO instruments subscription per request context under the fixed name NAME,
 * starting from an empty IPOInstrumentsResponseTO; getIpoResponse casts the current record back to
 * that type.
 */
package unnamed;

/**
 * Subscription to the instruments open for IPO orders.
 */
public class IpoLiveObject extends BaseItem {

    public static final String NAME = "IpoInstruments";

    /**
     * Returns the object registered in context, creating and registering one on first use.
     */
    public static IpoLiveObject of(RequestContext context) {
        // Any other type registered under this name makes the cast throw ClassCastException.
        IpoLiveObject liveObject = (IpoLiveObject) context.getSubscription(NAME);
        if (liveObject == null) {
            liveObject = new IpoLiveObject();
            context.register(liveObject);
        }
        return liveObject;
    }

    private IpoLiveObject() {
        super(NAME, new IPOInstrumentsResponseTO());
    }

    public IPOInstrumentsResponseTO getIpoResponse() {
        return (IPOInstrumentsResponseTO) getRecord();
    }
}
