/*
 * Exposes the layout view ids that a composite order editor view fills.
 */
package unnamed;

/**
 * A composite view of the order editor: the ids of the layouts it fills.
 */
public interface OrderEditorCallbacks {
    int[] getViewIds();
}
