package unnamed;

/**
 * Item container behind IpoOrderEditorModel: EmptyItemContainer, OrderModel or IpoMultiOrder.
 */
public interface IpoOrder {
    public boolean isComplete();

    public void applyState(OrderValidationParams2 state);

    public OrderTemplate2 toState();
}
