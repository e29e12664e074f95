/*
 * Mutable holder of one Context: bindContext replaces it and getContext returns whatever was bound
 * last, so a Context fetched earlier does not follow a later bind.
 */
package unnamed;

import android.content.Context;

/**
 * Gives presenters and formatters the application context for reading resources, without
 * handing them the application itself.
 */
public class ContextProxy {

    private Context context;

    public ContextProxy(Context context) {
        this.context = context;
    }

    /**
     * The started activity while one is in front, the application otherwise.
     */
    public void bindContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
