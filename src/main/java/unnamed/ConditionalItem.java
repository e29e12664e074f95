/*
 * Subscription items that send their request only while state listeners are attached.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;

/**
 * Request payload applied only while listeners exist.
 */
public abstract class ConditionalItem extends BaseItem {
  protected ConditionalItem(String key, UpdateResponse out) {
    super(key, out);
  }

  @Override
  protected ChangeRequest computeVersion(UpdateResponse resp) {
    // When a response arrives, a fresh request copy is produced only if listeners exist; otherwise
    // the base returns null and no request follows.
    return getStateListeners().size() > 0 ? copyVersion() : super.computeVersion(resp);
  }

  @Override
  public void addListener(LiveObjectStateListener stateListener) {
    super.addListener(stateListener);
    // Only the step from zero to one listener issues a request. Later additions rely on the
    // request already set.
    if (getStateListeners().size() != 1)
      return;
    ChangeRequest r = copyVersion();
    setVersion(r);
  }

  @Override
  public void removeListener(LiveObjectStateListener stateListener) {
    super.removeListener(stateListener);
    if (getStateListeners().size() > 0)
      return;

  }
}
