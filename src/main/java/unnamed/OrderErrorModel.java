package unnamed;

/**
 * The errors of the order being edited; listeners hear when they change or are cleared.
 */
public interface OrderErrorModel {
}
