/*
 * One-shot signal guarded by the monitor's own lock. signal sets a flag and wakes waiters; await
 * waits for the flag and then clears it, so each signal releases at most one await. The name only
 * appears in toString.
 */
package unnamed;

/**
 * A named, auto-resetting signal between two threads: signal() is remembered until one await()
 * consumes it, so a signal given before the waiter arrives is not lost.
 */
public class NamedMonitor {

    private final String name;
    private boolean signalled;

    public NamedMonitor(String name) {
        this.name = name;
    }

    /**
     * Waits until signalled, then clears the signal. A timeout of 0 waits without limit, as
     * Object.wait does; otherwise the call returns after timeout milliseconds, signalled or not.
     */
    public synchronized void await(long timeout) throws InterruptedException {
        // Fixed once, so a wakeup without a signal resumes with only the time that is left rather
        // than a full timeout.
        long deadline = System.currentTimeMillis() + timeout;
        while (!signalled) {
            if (timeout == 0) {
                wait();
            } else {
                long remaining = deadline - System.currentTimeMillis();
                if (remaining <= 0) {
                    // Timing out returns quietly, so the caller cannot tell it apart from being
                    // signalled.
                    return;
                }
                wait(remaining);
            }
        }
        signalled = false;
    }

    public synchronized void signal() {
        signalled = true;
        // Every waiter wakes, but only the first to take the lock sees the flag; the others clear
        // nothing and wait again.
        notifyAll();
    }

    @Override
    public String toString() {
        return "NamedMonitor[" + name + "]";
    }
}
