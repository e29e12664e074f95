package unnamed;

/**
 * The listener an execution context gives orders that have no listener of their own.
 */
public interface ContextRoot extends OrderEditorListener {
}
