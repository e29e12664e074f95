/*
 * Services Order exposes to collaborators built with it, such as strategies.
 */
package unnamed;

public interface OrderHost {
    TextFormatter getStringProvider();

    OrderEditorListener getRenderer();

    ExecutionContext getOrderFactory();

    void refresh();

    void updateEnabled();
}
