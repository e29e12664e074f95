package unnamed;

/**
 * Status of an order's stop (trigger) part.
 */
public interface StopStatus {
}
