/*
 * Keeps one chatbot subscription per key. setMode only records the mode; it reaches a request on
 * the next submit, which copies the request with the mode as its request type and sets that copy
 * as the new version.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

public class ChatbotItem extends TokenSubscription {
  private int mode = 0;

  public static ChatbotItem getOrCreate(RequestContext ctx) {
    return getOrCreate(ctx, "Chatbot");
  }

  public static ChatbotItem getOrCreate(RequestContext ctx, String key) {
    ChatbotItem instance = (ChatbotItem) ctx.getSubscription(key);
    if (instance == null)
      ctx.register(instance = new ChatbotItem(key));
    return instance;
  }

  private ChatbotItem(String key) { super(key, new ChatbotResponse()); }

  @Override
  public ChangeRequest copyVersion() {
    ChatbotRequest r = (ChatbotRequest)super.copyVersion();
    r.setRequestType(mode);
    return r;
  }

  @Override
  public void submit() {
    ChangeRequest r = copyVersion();
    setVersion(r);
  }

  public void setMode(int m) {
    mode = m;
  }
}
