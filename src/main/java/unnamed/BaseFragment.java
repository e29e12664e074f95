/*
 * Turns the fragment lifecycle callbacks into parameterless abstract hooks. On the way up (view
 * created, activity created, resume) each hook runs after super; on the way down (pause, stop,
 * destroy view, destroy) it runs before super. Saved state is restored before the onViewCreated
 * hook, so the hook sees the restored values. The other abstract methods supply the controllers,
 * view holders, loading presenter, dispatcher and event handling.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.BaseGenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.LoadingPresenter;

/**
 * Generic fragment that hands its lifecycle to short hooks: the action bar is updated on resume,
 * saved state is restored once the view exists.
 */
public abstract class BaseFragment extends BaseGenericFragment {

    protected abstract void updateActionBar();

    protected abstract BaseController newViewController();

    protected abstract LoadingPresenter getIndicationHelper();

    protected abstract BaseController getViewController();

    public abstract Dispatcher getPerformer();

    public abstract boolean onEvent(Visitable event);

    protected abstract GenericViewHolder[] newViewHolders(View rootView);

    protected abstract void onRestoreState(Bundle savedInstanceState);

    protected abstract void onResumed();

    protected abstract void onPaused();

    protected abstract void onStopped();

    protected abstract void onViewDestroyed();

    protected abstract void onViewCreated();

    protected abstract void onActivityCreated();

    protected abstract void onDestroyed();

    /**
     * Reads the current configuration on each call, so the result follows rotations.
     */
    protected boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On a first start the bundle is null and onRestoreState is not called at all.
        if (savedInstanceState != null) {
            onRestoreState(savedInstanceState);
        }
        onViewCreated();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onActivityCreated();
    }

    @Override
    public void onResume() {
        super.onResume();
        // updateActionBar runs before onResumed on every resume, not only the first.
        updateActionBar();
        onResumed();
    }

    @Override
    public void onPause() {
        // The hook runs before super, while the fragment is still in its earlier state; onStop,
        // onDestroyView and onDestroy follow the same order.
        onPaused();
        super.onPause();
    }

    @Override
    public void onStop() {
        onStopped();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Runs while the view still exists, so the hook can still reach its views.
        onViewDestroyed();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        onDestroyed();
        super.onDestroy();
    }
}
