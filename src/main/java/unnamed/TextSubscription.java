/*
 * getOrCreate reuses the item registered under a key or registers a new one.
 */
package unnamed;

/** The cash money transfer cancel item, one per key. */
public class TextSubscription extends BaseItem {
  public static TextSubscription getOrCreate(RequestContext ctx, String key) {
    // The cast throws if an item of another type is registered under the key.
    TextSubscription instance = (TextSubscription) ctx.getSubscription(key);
    if (instance == null)
      ctx.register(instance = new TextSubscription(key));
    return instance;
  }

  private TextSubscription(String key) {
    super(key, new MoneyTransfersCashCancelActionResponseTO());
  }
}
