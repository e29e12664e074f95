/*
 * Keeps one subscription per key with an auth-action response as its record. getData hands out a
 * fresh copy of its request for the caller to fill.
 */
package unnamed;

public class InstrumentItem extends BaseItem {

  public static InstrumentItem getOrCreate(RequestContext ctx, String key) {
    InstrumentItem instance = (InstrumentItem) ctx.getSubscription(key);
    if (instance == null)
      ctx.register(instance = new InstrumentItem(key));
    return instance;
  }

  private InstrumentItem(String key) {
    super(key, new AuthActionResponseTO());
  }

  /** Retrieve outgoing template. */
  public AuthActionRequestTO getData() {
    return (AuthActionRequestTO) copyVersion();
  }
}
