/*
 * Keeps one subscription per key with a change-password response as its record. getData returns a
 * fresh request copy.
 */
package unnamed;

public class ProfileItem extends BaseItem {
  public static ProfileItem getOrCreate(RequestContext ctx, String key) {
    ProfileItem instance = (ProfileItem) ctx.getSubscription(key);
    if (instance == null)
      ctx.register(instance = new ProfileItem(key));
    return instance;
  }

  private ProfileItem(String key) {
    super(key, new ChangePasswordResponseTO());
  }

  public ChangePasswordRequestTO getData() {
    return (ChangePasswordRequestTO) copyVersion();
  }

}
