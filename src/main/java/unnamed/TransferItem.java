/*
 * Keeps one subscription per key with a chatbot-history response as its record. getData returns a
 * fresh request copy.
 */
package unnamed;

public class TransferItem extends BaseItem {

  public static TransferItem getOrCreate(RequestContext ctx, String key) {
    TransferItem instance = (TransferItem) ctx.getSubscription(key);
    if (instance == null)
      ctx.register(instance = new TransferItem(key));
    return instance;
  }

  private TransferItem(String key) { super(key, new ChatbotHistoryResponseTO()); }

  public ChatbotHistoryRequestTO getData() { return (ChatbotHistoryRequestTO) copyVersion(); }
}
