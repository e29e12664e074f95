/*
 * Event that carries the clicked study and its row position along with its source, and dispatches
 * itself to the visitor's matching overload, returning that result.
 */
package unnamed;

/**
 * A study row was clicked.
 */
public class StudyClickEvent extends Event {

    private final Indicator study;
    private final int position;

    public StudyClickEvent(Object source, Indicator study, int position) {
        super(source);
        this.study = study;
        this.position = position;
    }

    public Indicator getStudy() {
        return study;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
