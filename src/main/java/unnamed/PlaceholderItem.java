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
   * Key and response are null; subclasses must supply the payload type.
   */
  protected PlaceholderItem() {
    super(null, null);
  }
}
