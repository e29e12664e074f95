/*
 * Event carrying a study's name, whether it is now selected and its index in the list, alongside
 * the source; accept dispatches it to the visitor's matching overload and returns that result.
 */
package unnamed;

/**
 * A study was selected or deselected in a study list.
 */
public class StudySelectionEvent extends Event {

    private final String studyName;
    private final boolean selected;
    private final int index;

    public StudySelectionEvent(Object source, String studyName, boolean selected, int index) {
        super(source);
        this.studyName = studyName;
        this.selected = selected;
        this.index = index;
    }

    public String getStudyName() {
        return studyName;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
