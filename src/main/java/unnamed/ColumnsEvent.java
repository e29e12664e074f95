/*
 * Event that carries a raw list of column items; accept dispatches to the visitor's ColumnsEvent
 * overload and returns its result.
 */
package unnamed;

import java.util.List;

public class ColumnsEvent extends Event {
    private final List items;

    public ColumnsEvent(Object source, List items) {
        super(source);
        this.items = items;
    }

    public List getItems() {
        return items;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
