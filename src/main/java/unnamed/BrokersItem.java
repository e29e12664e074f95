/*
 * Keeps one broker-search subscription per key and stores the query text. setText and refresh both
 * push a request copy carrying that text through setVersion.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

public class BrokersItem extends BaseItem {

  public static BrokersItem getOrCreate(RequestContext ctx) {
    return getOrCreate(ctx, "Brokers");
  }

  public static BrokersItem getOrCreate(RequestContext ctx, String key) {
    BrokersItem instance = (BrokersItem) ctx.getSubscription(key);
    if (instance == null)
      ctx.register(instance = new BrokersItem(key));
    return instance;
  }

  private BrokersItem(String key) { super(key, new BrokerResponse()); }
  private String text = "";

  public void setText(String value) {
    // Null becomes the empty string, so the query copied into requests is never null.
    text = value == null ? "" : value;
    setVersion(copyVersion());
  }

  public BrokerResponse getData() {
    return (BrokerResponse) getRecord();
  }

  @Override
  public synchronized ChangeRequest copyVersion() {
    BrokerRequest req = (BrokerRequest) super.copyVersion();
    req.setQuery(text);
    return req;
  }

  public void refresh() {
    setVersion(copyVersion());
  }
}
