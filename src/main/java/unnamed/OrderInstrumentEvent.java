package unnamed;

import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;
import com.fenvetro.dxmarket.client.ui.order.OrderStatusFilter;

/**
 * Event carrying the editor state and instrument type; both are set once and never changed.
 */
public class OrderInstrumentEvent extends Event {
    private OrderStatusFilter state;
    private InstrumentType instrumentType;

    public OrderInstrumentEvent(Object source, OrderStatusFilter state, InstrumentType instrumentType) {
        super(source);
        this.state = state;
        this.instrumentType = instrumentType;
    }

    @Override
    public boolean accept(Visitor visitor) {
        // Double dispatch to the visitor overload for this type.
        return visitor.visit(this);
    }

    /**
     * Returns editor state.
     * @return editor state.
     */
    public OrderStatusFilter getState() {
        return state;
    }

    /**
     * Returns the type of instrument used in the editor.
     * @return the type of instrument used in the editor.
     */
    public InstrumentType getInstrumentType() {
        return instrumentType;
    }
}
