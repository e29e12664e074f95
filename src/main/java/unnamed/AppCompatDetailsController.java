package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base class for screens that support AppCompat library
 */
public abstract class AppCompatDetailsController extends DetailsController {

    @Override
    protected Context getContext() {
        return getActivity();
    }

    public AppCompatDetailsController(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() { 
        super.onCreate();
        // Views are bound to the activity's decor view, since this controller does not inflate its
        // own content.
        bindViews(getView());
    }

    @Override
    protected View createView() {
        return getActivity().getWindow().getDecorView();
    }

    @Override
    protected int getLayoutId() {
        // Zero means no layout resource; the decor view is used instead.
        return 0;
    }

    protected AppCompatActivity getActivity() {
        return (AppCompatActivity) super.getContext();
    }

    /**
     * Called when controller is made visible
     */
    @Override
    public void onShow() {
        super.onShow();
    }

    /**
     * Called when controller is hidden
     */
    @Override
    public void onHide() {
        super.onHide();
    }

    /**
     * The host activity's start, stop and destroy show, hide and release the controller.
     */
    public void onStart() {
        onShow();
    }

    public void onStop() {
        onHide();
    }

    public void onDestroy() {
        onRelease();
    }

    public boolean handleAction(Visitable action) {
        // Returns false so callers can fall back to their own handling.
        return false;
    }

    private final LifecycleBinder lifecycleBinder = new LifecycleBinder();

    public LifecycleBinder getLifecycleBinder() {
        return lifecycleBinder;
    }

    /**
     * While attached, the host listens on this screen's event bus, so events the components pass
     * to the screen reach it.
     */
    public class LifecycleBinder {
        private Listener host;

        public void attach(Listener host) {
            this.host = host;
            getEventBus().register(host);
        }

        public void detach() {
            getEventBus().unregister(host);
            host = null;
        }
    }
}
