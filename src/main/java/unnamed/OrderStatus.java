package unnamed;

/**
 * Status of the order being edited (e.g. while it is sent); the editor's listeners hear of it.
 */
public interface OrderStatus {
}
