/*
 * Adds the header's two text parts to the alert reference that every list row carries.
 */
package unnamed;

/**
 * Header row of an alert in the alert list: a title and an optional detail line.
 */
public interface AlertHeaderRow extends AlertListRow {

    CharSequence title();

    /**
     * Null when the header has no detail line.
     */
    CharSequence detail();
}
