/*
 * Base fragment that keeps only the action bar refresh from its parent. Every controller,
 * indicator, event-dispatch and view-holder hook throws a RuntimeException through DeprecatedApi.
 * The remaining lifecycle callbacks do nothing. Most overrides are final so subclasses cannot
 * bring the old API back, but onViewCreated, onActivityCreated and onDestroyed stay open for
 * subclasses to fill in.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.LoadingPresenter;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;

/**
 * Base fragment whose controller-related API is deprecated and stubbed out.
 */
public abstract class ActionBarBaseFragment extends BaseFragment {

    @Override
    protected final void updateActionBar() {
        // Refreshes the title only when the host activity is an AbstractActionBarActivity; a null
        // activity fails instanceof, so a detached fragment does nothing.
        if (getActivity() instanceof AbstractActionBarActivity) {
            ((AbstractActionBarActivity) getActivity()).updateTitle();
        }
    }

    @Override
    protected final BaseController newViewController() {
        // DeprecatedApi.deprecated always throws, so this return only satisfies the declared type
        // and never yields a value.
        return DeprecatedApi.deprecated("newViewController");
    }

    @Override
    protected final LoadingPresenter getIndicationHelper() {
        return DeprecatedApi.deprecated("getIndicationHelper");
    }

    @Override
    protected final BaseController getViewController() {
        return DeprecatedApi.deprecated("getIndicationHelper");
    }

    @Override
    public final Dispatcher getPerformer() {
        return DeprecatedApi.deprecated("getPerformer");
    }

    @Override
    public final boolean onEvent(Visitable event) {
        return DeprecatedApi.deprecated("onEvent");
    }

    @Override
    protected final GenericViewHolder[] newViewHolders(View rootView) {
        return DeprecatedApi.deprecated("newViewHolders");
    }

    /**
     * Saved state is ignored, so nothing from the bundle reaches this fragment.
     */
    @Override
    protected final void onRestoreState(Bundle savedInstanceState) {
        // ignore
    }

    @Override
    protected final void onResumed() {
        // ignore
    }

    @Override
    protected final void onPaused() {

    }

    @Override
    protected final void onStopped() {

    }

    @Override
    protected final void onViewDestroyed() {

    }

    @Override
    protected void onViewCreated() {

    }

    @Override
    protected void onActivityCreated() {

    }

    @Override
    protected void onDestroyed() {

    }
}
