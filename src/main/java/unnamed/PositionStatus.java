package unnamed;

/**
 * The position an order entry closes or changes; the editor tracks it.
 */
public interface PositionStatus {
}
