/*
 * Supplies a shared executor that runs tasks synchronously.
 */
package unnamed;

/**
 * Ready-made callback executors.
 */
public final class CallbackExecutors {

    /**
     * Stateless, so one instance serves every caller; an exception thrown by the task propagates
     * to whoever called execute.
     */
    private static final CallbackExecutor DIRECT = new CallbackExecutor() {
        @Override
        public void execute(Runnable task) {
            task.run();
        }
    };

    private CallbackExecutors() {
    }

    /**
     * Runs each task at once on the calling (dispatch) thread; used until a main-thread executor
     * is set.
     */
    public static CallbackExecutor defaultExecutor() {
        return DIRECT;
    }
}
