/*
 * Keeps one account-change subscription per key in a request context, creating and registering it
 * on first lookup. Each copied request carries the item's change count as its account id.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

public class AccountChangeItem extends BaseItem {
  private int changeCount;

  public static AccountChangeItem getOrCreate(RequestContext ctx) {
    return getOrCreate(ctx, "AccountChange");
  }

  public static AccountChangeItem getOrCreate(RequestContext ctx, String key) {
    // A null lookup means no item is registered yet; the cast assumes whatever sits under this key
    // is an AccountChangeItem.
    AccountChangeItem item = (AccountChangeItem) ctx.getSubscription(key);
    if (item == null)
      ctx.register(item = new AccountChangeItem(key));
    return item;
  }

  @Override
  public ChangeRequest copyVersion() {
    AccountChangeRequest r = (AccountChangeRequest) super.copyVersion();
    r.setAccountId(changeCount);
    return r;
  }

  private AccountChangeItem(String key) {
    super(key, new AccountChangeResponse());
  }
}
