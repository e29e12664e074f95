/*
 * Adds nothing to ChoreographerInvoker but the CallbackExecutor type: the constructor passes the
 * owner callback and the Choreographer straight on, so all behaviour is inherited.
 */
package unnamed;

import android.view.Choreographer;

import com.fenvetro.dxmarket.client.net.ReadyCallback;

/**
 * The transport's callback executor: a {@link ChoreographerInvoker}, which runs each callback in
 * the next frame on the main thread and blocks the dispatch thread until it has run.
 */
public class ChoreographerExecutor extends ChoreographerInvoker implements CallbackExecutor {

    public ChoreographerExecutor(ReadyCallback owner, Choreographer choreographer) {
        super(owner, choreographer);
    }
}
