/*
 * Keeps one account-list subscription per key, created and registered in the context on first
 * lookup, and reads accounts from its response record. Lookups scan the list linearly and return
 * the shared Account.instance when nothing matches, so callers never get null. Copied requests
 * carry a fixed dummy value.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;

/** Generic account snapshot. */
public class AccountItem extends ConditionalItem {
  public static AccountItem getOrCreate(RequestContext ctx) {
    return getOrCreate("Account", ctx);
  }

  public static AccountItem getOrCreate(String key, RequestContext ctx) {
    AccountItem model = (AccountItem) ctx.getSubscription(key);
    if (model == null)
      ctx.register(model = new AccountItem(key));
    return model;
  }

  protected AccountItem(String key, UpdateResponse data) {
    super(key, data);
  }

  protected AccountItem(String key) {
    this(key, new AccountsResponse());
  }

  public AccountsResponse getData() {
    return (AccountsResponse) getRecord();
  }

  /**
   * Linear scan by id. On duplicate ids the first match wins, and an empty list goes straight to
   * the fallback.
   */
  public Account findById(int id) {
    ElementList list = getData().getAccounts();
    for (int i = 0; i < list.size(); ++i) {
        Account data = (Account) list.get(i);
        if (data.getId() == id)
          return data;
    }
    return Account.instance;
  }

  /**
   * Gives the account code of the match, or of the shared fallback when none matches.
   */
  public String getNameById(int id) {
    return findById(id).getAccountCode();
  }

  @Override
  public synchronized ChangeRequest copyVersion() {
    AccountsRequest req = (AccountsRequest) super.copyVersion();
    req.setDummy("a");
    return req;
  }
}
