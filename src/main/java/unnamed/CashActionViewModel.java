/*
 * Looks up a per-name subscription in a RequestContext, creating one seeded with an empty
 * MoneyTransfersCashActionResponseTO the first time.
 */
package unnamed;

/**
 * Subscription that carries one cash money transfer request and its result.
 */
public class CashActionViewModel extends BaseItem {

    /**
     * Returns the subscription registered under name, creating and registering one on first use.
     */
    public static CashActionViewModel getOrCreate(RequestContext context, String name) {
        // The cast assumes that anything registered under name is a CashActionViewModel;
        // CashTransferSession.dataChanged relies on this type when it reads the response record.
        CashActionViewModel model = (CashActionViewModel) context.getSubscription(name);
        if (model == null) {
            model = new CashActionViewModel(name);
            context.register(model);
        }
        return model;
    }

    private CashActionViewModel(String name) {
        super(name, new MoneyTransfersCashActionResponseTO());
    }
}
