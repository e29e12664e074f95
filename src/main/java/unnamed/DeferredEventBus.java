/*
 * Delivery goes through a queue: the outermost post drains it, while posts made by listeners
 * during delivery only enqueue.
 */
package unnamed;

import java.util.LinkedList;

/**
 * Event bus that delivers an event posted while another is being delivered only after that one is
 * done, so listeners always see events one at a time and in posting order.
 */
public class DeferredEventBus extends EventBus {

    private final LinkedList<Visitable> pending = new LinkedList<>();
    private boolean dispatching;

    @Override
    public void post(Visitable event) {
        if (event == null) {
            return;
        }
        pending.offer(event);
        if (dispatching) {
            return;
        }
        dispatching = true;
        try {
            Visitable next;
            while ((next = pending.poll()) != null) {
                dispatch(null, next);
            }
        } finally {
            // Reset in finally so a throwing listener does not leave the bus only queueing; events
            // still queued then go out on the next post.
            dispatching = false;
        }
    }
}
