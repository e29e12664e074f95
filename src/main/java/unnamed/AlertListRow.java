/*
 * Each row exposes its alert, and both row types return it as null for alerts that are not active.
 */
package unnamed;

/**
 * Common type for header and condition rows in one list.
 */
public interface AlertListRow {
    Alert getAlert();
}
