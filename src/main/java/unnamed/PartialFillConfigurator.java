package unnamed;

/**
 * Sets the side fixed at construction (true: buy, as the buy and sell buttons pass it) on every order it configures.
 */
public class PartialFillConfigurator implements OrderConfigurator<BaseQuote> {

    private boolean partialFill;

    public PartialFillConfigurator(boolean partialFill) {
        this.partialFill = partialFill;
    }

    @Override
    public void configure(BaseQuote order) {
        order.switchSide(partialFill);
    }
}
