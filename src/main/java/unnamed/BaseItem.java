package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;

/** Base subscription item with no request built from responses. */
public abstract class BaseItem extends LiveObject {
  protected BaseItem(String key, UpdateResponse out) {
    super(key, out);
  }

  /**
   * Items never derive a follow-up request from a response unless a subclass overrides this.
   */
  @Override
  protected ChangeRequest computeVersion(UpdateResponse resp) {
    return null;
  }
}
