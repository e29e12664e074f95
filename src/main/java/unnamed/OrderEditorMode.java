/*
 * Tells the editor whether an order is being created, edited or attached.
 */
package unnamed;

/**
 * What the order editor was opened for.
 */
public enum OrderEditorMode {
    CREATE,
    EDIT,
    ATTACH
}
