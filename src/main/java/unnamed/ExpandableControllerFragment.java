/*
 * Routes AccountFullScreenFragment's createPresenter hook to createRequest, so the controller the
 * subclass builds becomes the fragment's presenter.
 */
package unnamed;

import com.fenvetro.dxmarket.client.ui.account.fullscreen.AccountFullScreenFragment;

/**
 * Fragment shown by the one controller its subclass creates, which can be expanded to the full
 * screen activity the subclass names.
 */
public abstract class ExpandableControllerFragment extends AccountFullScreenFragment {

    protected abstract BaseController createRequest();

    @Override
    protected BaseController createPresenter() {
        return createRequest();
    }
}
