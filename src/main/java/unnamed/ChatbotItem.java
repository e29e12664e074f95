package unnamed;

import com.fenvetro.mobtr.api.Request;

public class ChatbotItem extends TokenSubscription {
  private int mode = 0;

  public static ChatbotItem getOrCreate(RequestContext ctx) {
    return getOrCreate(ctx, "Chatbot");
  }

  public static ChatbotItem getOrCreate(RequestContext ctx, String key) {
    ChatbotItem instance = (ChatbotItem) ctx.find(key);
    if (instance == null)
      ctx.add(instance = new ChatbotItem(key));
    return instance;
  }

  private ChatbotItem(String key) { super(key, new ChatbotResponse()); }

  @Override
  public Request createRequest() {
    ChatbotRequest r = (ChatbotRequest)super.createRequest();
    r.setRequestType(mode);
    return r;
  }

  /**
   * Sends at once with the current mode; call setMode before submitting.
   */
  @Override
  public void submit() {
    Request r = createRequest();
    send(r);
  }

  /**
   * Only affects requests built after this call.
   */
  public void setMode(int m) {
    mode = m;
  }
}
