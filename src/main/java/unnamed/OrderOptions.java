package unnamed;

/**
 * Options of an order entry (e.g. its available types); listeners hear when they change.
 */
public interface OrderOptions {
}
