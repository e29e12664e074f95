/*
 * An Event carrying only its sender, dispatched to Visitor.visit(FirstEvent).
 */
package unnamed;

public class FirstEvent extends Event {

  public FirstEvent(Object sender) {
    super(sender);
  }

  @Override
  public boolean accept(Visitor visitor) {
    return visitor.visit(this);
  }

}
