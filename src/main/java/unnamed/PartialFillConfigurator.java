package unnamed;

/**
 * Sets the same partial-fill flag, fixed at construction, on every order it configures.
 */
public class PartialFillConfigurator implements OrderConfigurator<BaseQuote> {

    private boolean partialFill;

    public PartialFillConfigurator(boolean partialFill) {
        this.partialFill = partialFill;
    }

    @Override
    public void configure(BaseQuote order) {
        order.setPartialFill(partialFill);
    }
}
