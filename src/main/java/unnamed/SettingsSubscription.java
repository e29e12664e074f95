/*
 * Keeps one SettingsSubscription per name in a RequestContext, built on LiveObject with an
 * UpdateUserDataResponse body; the private constructor makes get the only way to obtain one.
 */
package unnamed;

public class SettingsSubscription extends LiveObject {

    public static SettingsSubscription get(String name,
                                        RequestContext context) {
        SettingsSubscription subscription = (SettingsSubscription) context.getSubscription(name);
        if (subscription == null) {
            subscription = new SettingsSubscription(name);
            context.register(subscription);
        }
        return subscription;
    }

    private SettingsSubscription(String name) {
        super(name, new UpdateUserDataResponse());
    }
}
