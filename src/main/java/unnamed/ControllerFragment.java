/*
 * Maps the base fragment's createPresenter onto createRequest, so subclasses only build their
 * BaseController there.
 */
package unnamed;

/**
 * Fragment shown by the one controller its subclass creates.
 */
public abstract class ControllerFragment extends BasePresenterFragment {

    protected abstract BaseController createRequest();

    @Override
    protected BaseController createPresenter() {
        return createRequest();
    }
}
