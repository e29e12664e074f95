package unnamed;

/**
 * An order node with a stop price.
 */
public interface StopOrder {
}
