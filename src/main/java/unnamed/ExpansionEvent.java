/*
 * Adds no fields; the header position travels as the IntValueEvent value.
 */
package unnamed;

/**
 * Sent when a group is expanded; its value is the adapter position of the group's header.
 */
public class ExpansionEvent extends IntValueEvent {

    public ExpansionEvent(Object source, int groupPosition) {
        super(source, groupPosition);
    }
}
