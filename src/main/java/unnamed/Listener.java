/*
 * A receiver of Visitable events whose boolean result says whether it handled the event.
 */
package unnamed;

public interface Listener {

  boolean handle(Visitable event);

}
