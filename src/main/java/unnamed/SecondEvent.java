/*
 * An Event carrying only its sender, dispatched to Visitor.visit(SecondEvent).
 */
package unnamed;

public class SecondEvent extends Event {

  public SecondEvent(Object sender) {
    super(sender);
  }

  @Override
  public boolean accept(Visitor visitor) {
    return visitor.visit(this);
  }

}
