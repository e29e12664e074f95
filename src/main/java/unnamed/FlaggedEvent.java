/*
 * A BaseEvent carrying one boolean flag; its handle hook passes it to
 * DeepVisitor.visit(FlaggedEvent), which AbstractVisitor sends to its catch-all.
 */
package unnamed;

public class FlaggedEvent extends BaseEvent {

  private final boolean flag;

  public FlaggedEvent(Object sender, boolean flag) {
    super(sender);
    this.flag = flag;
  }

  public boolean getFlag() {
    return flag;
  }

  @Override
  protected boolean handle(DeepVisitor visitor) {
    return visitor.visit(this);
  }

}
