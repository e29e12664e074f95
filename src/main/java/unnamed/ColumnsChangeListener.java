/*
 * Single callback with no arguments, so it carries no details of the change.
 */
package unnamed;

/**
 * Told when the user shows, hides or reorders a table column.
 */
public interface ColumnsChangeListener {

    void onColumnsChanged();
}
