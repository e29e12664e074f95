/*
 * Fragment base that inflates a subclass layout, hands that view to createControllers for a set of
 * view holders, and pushes each new record from a LiveObject to them. createContentView must run
 * before dataChanged, because notifyControllers reads the array it stores. Each record change
 * first updates the holders and then dispatches a SecondEvent to the lifecycle observers. The
 * presenter from getPresenter is released each time the fragment pauses and each time the live
 * object becomes inactive.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.ui.generic.BaseGenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;

@Deprecated
public abstract class BaseControllerFragment extends BaseGenericFragment implements LiveObjectStateListener {

    private GenericViewHolder[] controllers;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root does not take layout params from
        // container.
        View view = inflater.inflate(getLayoutResource(), null);
        controllers = createControllers(view);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view built by the superclass must contain fragment_content; otherwise findViewById
        // returns null and this line throws.
        view.findViewById(AppResources.R_id.fragment_content).setBackgroundResource(AppResources.R_drawable.fragment_background);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, after the superclass pause, so the presenter is released again each
        // time the fragment leaves the foreground.
        releaseControllers();
    }

    protected void releaseControllers() {
        getPresenter().release();
    }

    @Override
    public void becomeNotUpToDate(LiveObject liveObject) {}

    @Override
    public void becomeInactive(LiveObject liveObject) {
        getPresenter().release();
    }

    @Override
    public void becomeUpToDate(LiveObject liveObject) {
    }

    @Override
    public void dataChanged(LiveObject liveObject) {
        // Holders get the record before observers get the SecondEvent, so an observer that reads
        // the views sees the new data.
        notifyControllers(liveObject.getRecord());
        getLifecycleObservers().dispatch(this, new SecondEvent(this));
    }

    protected void notifyControllers(Object record) {
        for (int i = 0; i < controllers.length; i++) {
            GenericViewHolder controller = controllers[i];
            // Empty slots in the array are skipped, so createControllers may leave gaps.
            if (controller != null) {
                controller.onUpdate(record);
            }
        }
    }

    protected abstract int getLayoutResource();

    protected abstract GenericViewHolder[] createControllers(View view);

}
