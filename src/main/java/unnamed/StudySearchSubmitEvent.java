/*
 * Event with no payload beyond its source; accept dispatches it to the visitor's matching
 * overload.
 */
package unnamed;

/**
 * The study search text was submitted.
 */
public class StudySearchSubmitEvent extends Event {

    public StudySearchSubmitEvent(Object source) {
        super(source);
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
