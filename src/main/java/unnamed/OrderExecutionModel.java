package unnamed;

/**
 * How the order being edited executes (entry type and its fields); listeners hear when it changes.
 */
public interface OrderExecutionModel {
}
