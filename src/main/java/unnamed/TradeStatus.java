package unnamed;

/**
 * Status of a trade made by the order being edited.
 */
public interface TradeStatus {
}
