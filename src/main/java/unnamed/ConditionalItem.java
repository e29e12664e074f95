package unnamed;

import com.fenvetro.mobtr.api.Request;
import com.fenvetro.mobtr.api.UpdateResponse;

/**
 * Request payload applied only while listeners exist.
 */
public abstract class ConditionalItem extends BaseItem {
  protected ConditionalItem(String key, UpdateResponse out) {
    super(key, out);
  }

  @Override
  protected Request buildRequest(UpdateResponse resp) {
    // With at least one attached listener a full request is built; with none, the base result is
    // used.
    return getCounter().getCount() > 0 ? createRequest() : super.buildRequest(resp);
  }

  @Override
  public void attach(Transport channel) {
    super.attach(channel);
    // The request is sent only when the first listener attaches, not on later ones.
    if (getCounter().getCount() != 1)
      return;
    Request r = createRequest();
    send(r);
  }

  @Override
  public void detach(Transport channel) {
    super.detach(channel);
    if (getCounter().getCount() > 0)
      return;

  }
}
