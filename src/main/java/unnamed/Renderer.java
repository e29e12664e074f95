/*
 * Writes one item's text into the given appender.
 */
package unnamed;

public interface Renderer {
    void render(com.fenvetro.dxmarket.client.util.TextAppender out);
}
