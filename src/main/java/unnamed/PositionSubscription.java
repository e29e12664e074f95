/*
 * Keeps one PositionSubscription per name in a RequestContext through getOrCreate, with a
 * SignUpResponseTO body, and getData returns a copy of the current request cast to
 * SignUpRequestTO.
 */
package unnamed;

public class PositionSubscription extends BaseItem {

    public static PositionSubscription getOrCreate(RequestContext context,
                                           String name) {
        PositionSubscription trade = (PositionSubscription) context.getSubscription(name);
        if (trade == null) {
            trade = new PositionSubscription(name);
            context.register(trade);
        }
        return trade;
    }

    private PositionSubscription(String name) {
        super(name, new SignUpResponseTO());
    }

    public SignUpRequestTO getData() {
        return (SignUpRequestTO) copyVersion();
    }
}
