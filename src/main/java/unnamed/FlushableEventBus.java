/*
 * Queues every non-null post until flush. flush snapshots and clears the queue before delivering
 * through the base post, so events posted by listeners during a flush wait for the next flush.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An event bus that holds posted events until flush, then delivers them in posting order.
 */
public class FlushableEventBus extends EventBus {

    private final List<Visitable> pending = new ArrayList<>();

    public void bind(Listener listener) {
        register(listener);
    }

    @Override
    public void post(Visitable event) {
        if (event != null) {
            pending.add(event);
        }
    }

    public void flush() {
        List<Visitable> events = new ArrayList<>(pending);
        pending.clear();
        for (Visitable event : events) {
            super.post(event);
        }
    }
}
