/*
 * Event carrying only its source; accept hands it to the visitor's matching visit overload.
 */
package unnamed;

/**
 * A study was added to the chart.
 */
public class StudyAddEvent extends Event {

    public StudyAddEvent(Object source) {
        super(source);
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
