/*
 * Keeps one alerts subscription per key in a request context. As a ConditionalItem it issues its
 * request when the first listener attaches, and each copy carries a fixed dummy value.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

public class AlertsItem extends ConditionalItem {

  public static AlertsItem getOrCreate(RequestContext ctx) {
    return getOrCreate(ctx, "Alerts");
  }

  public static AlertsItem getOrCreate(RequestContext ctx, String key) {
    AlertsItem instance = (AlertsItem) ctx.getSubscription(key);
    if (instance == null)
      ctx.register(instance = new AlertsItem(key));
    return instance;
  }

  private AlertsItem(String key) {
    super(key, new AlertsResponse());
  }


  @Override
  public ChangeRequest copyVersion() {
    AlertsRequest r = (AlertsRequest) super.copyVersion();
    r.setDummy("a");
    return r;
  }
}
