package unnamed;

/**
 * An update of the order entry the editor shows.
 */
public interface OrderEntryUpdate {
}
