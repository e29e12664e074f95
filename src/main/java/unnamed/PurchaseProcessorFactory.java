/*
 * Hands out a new ConnectionHelper for each session, bound to the stored Context and the caller's
 * disconnect listener.
 */
package unnamed;

import android.content.Context;

public class PurchaseProcessorFactory implements SessionFactory {
    private final Context context;

    public PurchaseProcessorFactory(Context context){
        this.context = context;
    }

    @Override
    public ServiceContext create(DisconnectListener listener) {
        return new ConnectionHelper(context, listener);
    }
}
