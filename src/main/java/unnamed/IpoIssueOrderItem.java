/*
 * Keeps one issue-order subscription per name. The setters only store parameters, request type and
 * template, and every copied request is stamped with the values current at copy time.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

/**
 * Holds the issue-order request parameters.
 */
public class IpoIssueOrderItem extends BaseItem {
  public static IpoIssueOrderItem getOrCreate(RequestContext ctx) {
    return getOrCreate(ctx, "IPOIssueOrderLO");
  }

  public static IpoIssueOrderItem getOrCreate(RequestContext ctx, String name) {
    IpoIssueOrderItem item = (IpoIssueOrderItem) ctx.getSubscription(name);
    if (item == null)
      ctx.register(item = new IpoIssueOrderItem(name));
    return item;
  }

  /**
   * Shared defaults mean a copy made before any setter call still carries default parameters, an
   * undefined request type and the default template.
   */
  private OrderParams status = OrderParams.INSTANCE;
  private IssueOrderRequestType side = IssueOrderRequestType.UNDEFINED;
  private OrderTemplate2 layout = SingleOrderTemplate.DEFAULT;

  private IpoIssueOrderItem(String key) { super(key, new IssueOrderResponse()); }

  public void setStatus(OrderParams code) { status = code; }

  public void setSide(IssueOrderRequestType type) { side = type; }

  public void setLayout(OrderTemplate2 data) { layout = data; }

  @Override
  public synchronized ChangeRequest copyVersion() {
    IssueOrderRequest req = (IssueOrderRequest) super.copyVersion();
    req.setParams(status);
    req.setRequestType(side);
    req.setTemplate(layout);
    return req;
  }
}
