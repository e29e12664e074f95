package unnamed;

/**
 * A text parameter of the order being edited; listeners hear when it is set or changed.
 */
public interface TextParameter {
}
