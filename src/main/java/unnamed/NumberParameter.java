package unnamed;

/**
 * A numeric parameter of the order being edited; listeners hear when it is set, changed or cleared.
 */
public interface NumberParameter {
}
