package unnamed;

import android.content.Context;

/**
 * Gives presenters and formatters the application context for reading resources, without
 * handing them the application itself.
 */
public class ContextProxy {

    private final Context context;

    public ContextProxy(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
