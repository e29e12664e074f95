package unnamed;

/**
 * Sent when a group is expanded; carries the adapter position of the group's header.
 */
public class ExpansionEvent extends GenericEvent {

    private final int groupPosition;

    public ExpansionEvent(Object source, int groupPosition) {
        super(source);
        this.groupPosition = groupPosition;
    }

    public int getGroupPosition() {
        return groupPosition;
    }
}
