/*
 * An event that carries a fixed integer index and is passed to a Visitor through accept, which
 * returns the visitor's result.
 */
package unnamed;

public class IndexedValueNode extends Event {

    private final int index;

    public IndexedValueNode(final Object source, final int index) {
        super(source);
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
