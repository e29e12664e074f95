package unnamed;

/**
 * An order node whose input fields the editor binds; listeners hear when its input changes.
 */
public interface OrderInput {
}
