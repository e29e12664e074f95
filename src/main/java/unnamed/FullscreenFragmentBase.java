/*
 * Adds a UiCallbacks object, created on each onCreateView, that receives onShow before start,
 * onHide before stop, onConfirm before resume and onCancel before pause, each ahead of the
 * presenter steps in BasePresenterFragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FullscreenFragmentBase extends BasePresenterFragment {

    private UiCallbacks lifecycleListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be set before super.onCreateView, because the lifecycle methods below use it
        // without a null check.
        lifecycleListener = createLifecycleListener();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected UiCallbacks createLifecycleListener() {
        // The default is a plain Action; subclasses can return an Action subclass such as
        // ItemSource.
        return new Action();
    }

    /**
     * Whether the screen runs standalone, in full screen; off unless a subclass says so.
     */
    protected boolean isFullscreenEnabled() {
        return false;
    }

    @Override
    public void onStart() {
        lifecycleListener.onShow();
        super.onStart();
    }

    @Override
    public void onStop() {
        lifecycleListener.onHide();
        super.onStop();
    }

    @Override
    public void onResume() {
        lifecycleListener.onConfirm();
        super.onResume();
    }

    @Override
    public void onPause() {
        lifecycleListener.onCancel();
        super.onPause();
    }

}
