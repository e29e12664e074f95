/*
 * Base event that keeps the object it came from, readable through getSource.
 */
package unnamed;

public abstract class Event implements Visitable {

    private final Object source;

    public Event(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }

}
