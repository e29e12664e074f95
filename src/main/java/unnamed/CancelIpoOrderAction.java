package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

public class CancelIpoOrderAction extends AbstractQueryBuilder {
  private final String accountKey;
  private final String accountName;

  public CancelIpoOrderAction(ServiceContext ctx, Transport channel, String key, String label) {
    super(ctx, channel);
    accountKey = key;
    accountName = label;
  }

  @Override
  protected AccountViewModel createSubscription(String id, RequestContext ctx) {
    return UserSettingsItem.getOrCreate(ctx, id);
  }

  /**
   * The stored label goes into the order id and the key into the symbol of the cancel request.
   */
  @Override
  protected ChangeRequest createVersion(AccountViewModel vm) {
    IpoCancelOrderRequestTo request = ((UserSettingsItem) vm).getSettings();
    request.setOrderId(accountName);
    request.setSymbol(accountKey);
    return request;
  }
}
