package unnamed;

/**
 * An order node that can be traded (bought or sold); the buy/sell views follow its changes.
 */
public interface TradeOrder {
}
