/*
 * An event with no payload; accept routes it to the visitor's overload for this type.
 */
package unnamed;

/**
 * Asks to add the selected studies to the chart.
 */
public class AddStudiesEvent extends Event {

    public AddStudiesEvent(Object source) {
        super(source);
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
