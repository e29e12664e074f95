/*
 * Keeps one subscription per key with a cancel-order response as its record. getSettings returns a
 * fresh copy of its request for the caller to fill.
 */
package unnamed;

/**
 * Holds the cancel-order request.
 */
public class UserSettingsItem extends BaseItem {
  public static UserSettingsItem getOrCreate(RequestContext context, String key) {
    UserSettingsItem instance = (UserSettingsItem) context.getSubscription(key);
    if (instance == null)
      context.register(instance = new UserSettingsItem(key));
    return instance;
  }

  private UserSettingsItem(String name) {
    super(name, new IpoCancelOrderResponseTo());
  }

  /** Retrieve outgoing template. */
  public IpoCancelOrderRequestTo getSettings() {
    return (IpoCancelOrderRequestTo) copyVersion();
  }
}
