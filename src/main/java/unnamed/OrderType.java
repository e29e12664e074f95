package unnamed;

/**
 * An order node of a given entry type (its conditions and expiration are shown by type).
 */
public interface OrderType extends OrderKind {
}
