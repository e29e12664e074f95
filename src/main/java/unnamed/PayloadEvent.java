/*
 * Event carrying an instruments filter value and whether it is selected; accept dispatches to the
 * visitor's overload for this type. Both are fixed at construction.
 */
package unnamed;

public class PayloadEvent extends Event {

    private final InstrumentsFilterEnum payload;
    private final boolean selected;

    public PayloadEvent(Object source, InstrumentsFilterEnum payload, boolean selected) {
        super(source);
        this.payload = payload;
        this.selected = selected;
    }

    public InstrumentsFilterEnum getPayload() {
        return payload;
    }

    public boolean getSelected(){
        return selected;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
