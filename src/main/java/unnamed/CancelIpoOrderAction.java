/*
 * Builds an IPO order cancel request. createSubscription finds or creates a UserSettingsItem, and
 * createVersion writes the stored order id and symbol into the request that item holds.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

public class CancelIpoOrderAction extends AbstractQueryBuilder {
  private final String symbol;
  private final String orderId;

  public CancelIpoOrderAction(ServiceContext ctx, LiveObjectStateListener stateListener, String symbol, String orderId) {
    super(ctx, stateListener);
    this.symbol = symbol;
    this.orderId = orderId;
  }

  @Override
  protected LiveObject createSubscription(String id, RequestContext ctx) {
    return UserSettingsItem.getOrCreate(ctx, id);
  }

  /**
   * The stored order id and symbol go into the cancel request.
   */
  @Override
  protected ChangeRequest createVersion(LiveObject vm) {
    // The cast assumes vm is the UserSettingsItem that createSubscription returned.
    IpoCancelOrderRequestTo request = ((UserSettingsItem) vm).getSettings();
    request.setOrderId(orderId);
    request.setSymbol(symbol);
    return request;
  }
}
