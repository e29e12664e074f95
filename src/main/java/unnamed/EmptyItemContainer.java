/*
 * Order holding only a symbol text: it always reports complete, ignores any validation state it is
 * given, and serializes to a pre-trading template carrying that text.
 */
package unnamed;

public class EmptyItemContainer implements IpoOrder {
    private final String text;

    public EmptyItemContainer(String text) {
        this.text = text;
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public void applyState(OrderValidationParams2 state) {
    }

    @Override
    public OrderTemplate2 toState() {
        PreTradingOrderTemplate target = new PreTradingOrderTemplate();
        target.setSymbol(this.text);
        return target;
    }
}
