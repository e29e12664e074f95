package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

/**
 * Subscription item for the IPO orders request.
 */
public class PlaceholderItem extends BaseItem {
  @Override
  public synchronized ChangeRequest copyVersion() {
    IpoOrdersRequestTo r = (IpoOrdersRequestTo) super.copyVersion();
    // The request always carries a constant placeholder value.
    r.setDummy("a");
    return r;
  }

  /**
   * Registered under NAME with the orders response as its record.
   */
  protected PlaceholderItem() {
    super(NAME, new IpoOrdersResponseTo());
  }

  public static final String NAME = "IpoOrders";

  /** The item registered in the context, created and registered on first use. */
  public static PlaceholderItem of(RequestContext context) {
    PlaceholderItem item = (PlaceholderItem) context.getSubscription(NAME);
    if (item == null)
      context.register(item = new PlaceholderItem());
    return item;
  }

  public IpoOrdersResponseTo getOrdersResponse() {
    return (IpoOrdersResponseTo) getRecord();
  }
}
