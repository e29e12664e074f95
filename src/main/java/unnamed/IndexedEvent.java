/*
 * An Event carrying an int index, fixed at construction, dispatched to
 * Visitor.visit(IndexedEvent).
 */
package unnamed;

public class IndexedEvent extends Event {

  private final int index;

  public IndexedEvent(Object sender, int index) {
    super(sender);
    this.index = index;
  }

  public int getIndex() {
    return index;
  }

  @Override
  public boolean accept(Visitor visitor) {
    return visitor.visit(this);
  }

}
