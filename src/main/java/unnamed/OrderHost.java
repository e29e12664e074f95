package unnamed;

/**
 * Implemented by Order.
 */
public interface OrderHost {
    TextFormatter getStringProvider();

    OrderRenderer getRenderer();

    ExecutionContext getOrderFactory();

    void refresh();

    void updateEnabled();
}
