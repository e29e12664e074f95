package unnamed;

import java.util.Objects;

/**
 * A name with an order
 */
public class NamedOrder {

    /**
     * The empty instance of the type, i.e. EMPTY value
     */
    public static final NamedOrder EMPTY = new NamedOrder("", 0);

    /**
     * Only name can change after construction.
     */
    public final int order;

    public String name;

    public NamedOrder(String name, int order) {
        // Null names are rejected at construction.
        Objects.requireNonNull(name);

        this.name = name;
        this.order = order;
    }

    /**
     * @return true if this instance is the empty instance
     */
    public boolean isEmpty() {
        // Compares identity, so another instance with "" and 0 is not empty.
        return EMPTY == this;
    }
}
