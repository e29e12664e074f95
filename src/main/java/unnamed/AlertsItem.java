package unnamed;

import com.fenvetro.mobtr.api.Request;

public class AlertsItem extends ConditionalItem {

  /**
   * Uses the fixed default key; the first attach sends the request.
   */
  public static AlertsItem getOrCreate(RequestContext ctx) {
    return getOrCreate(ctx, "Alerts");
  }

  public static AlertsItem getOrCreate(RequestContext ctx, String key) {
    AlertsItem instance = (AlertsItem) ctx.find(key);
    if (instance == null)
      ctx.add(instance = new AlertsItem(key));
    return instance;
  }

  private AlertsItem(String key) {
    super(key, new AlertsResponse());
  }


  /**
   * The request always carries a constant placeholder value.
   */
  @Override
  public Request createRequest() {
    AlertsRequest r = (AlertsRequest) super.createRequest();
    r.setDummy("a");
    return r;
  }
}
