package unnamed;

/**
 * An order node whose value the editor's updater pushes to the views.
 */
public interface ValueAware {
}
