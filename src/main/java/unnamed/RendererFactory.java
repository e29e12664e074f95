/*
 * Builds a Renderer for one event.
 */
package unnamed;

public interface RendererFactory {
    Renderer create(Event2 event);
}
