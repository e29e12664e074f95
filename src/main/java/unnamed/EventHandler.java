/*
 * Callback that receives a LiveObject event through its single handle method.
 */
package unnamed;

public interface EventHandler {
    void handle(LiveObject event);
}
