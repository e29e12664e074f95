/*
 * Builds a ServiceContext from the application's service locator, main-thread executor and model
 * holder. The Context passed in must have a DXMarketApplication as its application context, or the
 * cast in getApplication throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.fenvetro.dxmarket.client.DXMarketApplication;

/**
 * ConnectionHelper for android code.
 */
public class ConnectionHelper extends ServiceContext {

    /**
     * Without a listener, disconnects go to a listener that ignores them.
     */
    public ConnectionHelper(Context context) {
        super(getApplication(context).getServiceLocator(),
              getApplication(context).getMainThreadExecutor(),
              getApplication(context).getAppComponentHolder().getModelHolder(),
              new NoOpDisconnectListener());
    }

    public ConnectionHelper(Context context, DisconnectListener listener) {
        super(getApplication(context).getServiceLocator(),
              getApplication(context).getMainThreadExecutor(),
              getApplication(context).getAppComponentHolder().getModelHolder(),
              listener);
    }

    public static DXMarketApplication getApplication(Context context) {
        return (DXMarketApplication) context.getApplicationContext();
    }

    /**
     * Both arguments of onDisconnect are ignored.
     */
    private static final class NoOpDisconnectListener implements DisconnectListener {
        @Override
        public void onDisconnect(Object disconnected, boolean logout) {
        }
    }
}
