/*
 * Keeps one subscription per key with an alert-action response as its record. getData hands out a
 * fresh request copy for the caller to fill.
 */
package unnamed;

public class PortfolioItem extends BaseItem {

  public static PortfolioItem getOrCreate(RequestContext ctx, String key) {
    PortfolioItem instance = (PortfolioItem) ctx.getSubscription(key);
    if (instance == null)
      ctx.register(instance = new PortfolioItem(key));
    return instance;
  }

  private PortfolioItem(String key) { super(key, new AlertActionResponse()); }

  /** Retrieve outgoing template. */
  public AlertActionRequest getData() {
    return (AlertActionRequest) copyVersion();
  }
}
