package unnamed;

import com.fenvetro.mobtr.api.Request;

public class BrokersItem extends BaseItem {

  public static BrokersItem getOrCreate(RequestContext ctx) {
    return getOrCreate(ctx, "Brokers");
  }

  public static BrokersItem getOrCreate(RequestContext ctx, String key) {
    BrokersItem instance = (BrokersItem) ctx.find(key);
    if (instance == null)
      ctx.add(instance = new BrokersItem(key));
    return instance;
  }

  private BrokersItem(String key) { super(key, new BrokerResponse()); }
  private String text = "";

  /**
   * Null becomes empty text, and each call sends a new query at once.
   */
  public void setText(String value) {
    text = value == null ? "" : value;
    send(createRequest());
  }

  public BrokerResponse getData() {
    return (BrokerResponse) getResponse();
  }

  /**
   * Synchronized so the query text is read consistently while the request is built.
   */
  @Override
  public synchronized Request createRequest() {
    BrokerRequest req = (BrokerRequest) super.createRequest();
    req.setQuery(text);
    return req;
  }

  public void refresh() {
    send(createRequest());
  }
}
