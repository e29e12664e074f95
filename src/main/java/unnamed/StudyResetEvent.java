/*
 * Event carrying only its source; accept dispatches it to the visitor's matching overload and
 * returns that result.
 */
package unnamed;

/**
 * Asks to reset the chart's studies to their defaults.
 */
public class StudyResetEvent extends Event {

    public StudyResetEvent(Object source) {
        super(source);
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
