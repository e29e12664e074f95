/*
 * Keeps one studies subscription per request context: create looks the key up, and only when
 * nothing is registered does it build and register a new instance with an empty StudiesResponse.
 */
package unnamed;

/**
 * The studies the server offers; its record is a StudiesResponse. One instance per context.
 */
public class StudiesSubscription extends BaseItem {

    private static final String KEY = "Studies";

    public static StudiesSubscription create(RequestContext context) {
        StudiesSubscription item = (StudiesSubscription) context.getSubscription(KEY);
        if (item == null) {
            context.register(item = new StudiesSubscription(KEY));
        }
        return item;
    }

    private StudiesSubscription(String key) {
        super(key, new StudiesResponse());
    }
}
