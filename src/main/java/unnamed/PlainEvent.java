/*
 * An Event carrying only its sender, dispatched to Visitor.visit(PlainEvent).
 */
package unnamed;

public class PlainEvent extends Event {

  public PlainEvent(Object sender) {
    super(sender);
  }

  @Override
  public boolean accept(Visitor visitor) {
    return visitor.visit(this);
  }

}
