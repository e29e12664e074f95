/*
 * Fragment whose content comes from a presenter rather than from a layout. The first onCreateView
 * creates the presenter and registers the fragment on the presenter's event bus. It then gives the
 * presenter an empty FrameLayout and returns that layout as the fragment's view. Later lifecycle
 * calls drive the presenter in order: show on start, resume, pause, hide on stop, detachView when
 * the view is destroyed, and onRelease on destroy. The options menu asks the presenter first.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;

@Deprecated
public abstract class BasePresenterFragment extends BaseControllerFragment {

    /**
     * Null until attachPresenter runs, and null again after onDestroy when shouldDestroyPresenter
     * is true; it survives view re-creation in between.
     */
    private BaseController presenter2;
    private ViewGroup container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void attachPresenter() {
        // The null check keeps one presenter across repeated onCreateView calls, so the fragment
        // registers on its bus only once per presenter.
        if (presenter2 == null) {
            presenter2 = createPresenter();
            presenter2.getEventBus().register(this);
        }
    }

    protected BaseController getPresenter2() {
        return presenter2;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (presenter2 != null) {
            presenter2.onCreateMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // && binds tighter than ||, so the presenter answers first, and the superclass is asked
        // only when there is no presenter or the presenter returns false.
        return presenter2 != null && presenter2.onMenuItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean handle(Visitable event) {
        // TypedConfigEvent goes to the superclass handler; every other event goes to the lifecycle
        // observers, with this fragment passed as the caller.
        return event instanceof TypedConfigEvent
            ? super.handle(event)
            : getLifecycleObservers().dispatch(this, event);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        attachPresenter();
        // The superclass onCreateView is not called, so the returned view is this bare container,
        // which is recreated for each new view.
        this.container = new FrameLayout(getActivity());
        presenter2.attachView(this.container);
        return this.container;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releasePresenterView();
    }

    protected void releasePresenterView() {
        // No null check here: this method, together with attachContainer, pausePresenter,
        // resumePresenter and detachContainer, needs onCreateView to have run first.
        presenter2.detachView();
    }

    @Override
    public void onStart() {
        super.onStart();
        attachContainer();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // super.onPause runs first, and through BaseControllerFragment it already calls
        // getPresenter().release() before the presenter is paused here.
        pausePresenter();
    }

    protected void attachContainer() {
        presenter2.show(container);
    }

    protected void pausePresenter() {
        presenter2.onPause();
    }

    protected void resumePresenter() {
        presenter2.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        detachContainer();
    }

    protected void detachContainer() {
        // The presenter learns whether the fragment is being removed before it is hidden, so it
        // can tell a final stop from a temporary one.
        if (presenter2 instanceof RemovalListener) {
            ((RemovalListener) presenter2).onRemovingChanged(isRemoving());
        }
        presenter2.hide(container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before any view was created.
        if (shouldDestroyPresenter() && presenter2 != null) {
            presenter2.onRelease();
            presenter2 = null;
        }
    }

    protected boolean shouldDestroyPresenter() {
        return true;
    }

    protected boolean isLandscape() {
        return requireActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    protected abstract BaseController createPresenter();

    @Override
    protected int getLayoutResource() {
        // Unused by this class, because onCreateView no longer inflates a layout.
        return 0;
    }

    @Override
    protected GenericViewHolder[] createControllers(View view) {
        return null;
    }

}
