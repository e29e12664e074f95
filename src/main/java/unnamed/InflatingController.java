package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.LoadingPresenter;
import com.fenvetro.dxmarket.client.ui.generic.ScreenState;
import com.fenvetro.dxmarket.client.ui.generic.UiState;
import com.fenvetro.dxmarket.client.util.LiveObjectListener;

/**
 * This controller assumes that following views are defined on the content view:
 *
 * - main container for displaying secondary screen views;
 * - container for extra controls
 * - view for displaying status messages
 */
public abstract class InflatingController extends BaseController implements LoadingPresenter.ScreenViews {

    /**
     * These arrays are returned directly, so callers that modify them change the ids used later.
     */
    private final int[] containerIds = { AppResources.id.content_container };
    private final int[] extraIds = { AppResources.id.extra_container };

    protected int[] getExtraIds() {
        return extraIds;
    }

    protected int[] getContainerIds() {
        return containerIds;
    }

    protected int getTitleId() {
        return AppResources.id.status_message;
    }

    private final BaseVisitor defaultHandler = new BaseVisitor() {
    };

    public InflatingController(Context context) {
        super(context);
    }

    @Override
    public UiState getUiState() {
        return ScreenState.DEFAULT;
    }

    @Override
    public boolean handle(Visitable action) {
        // The default handler gets the first chance; the action reaches the event bus only if it
        // declines.
        return action.accept(defaultHandler) || super.handle(action);
    }


    @Override
    public final View[] getPrimaryViews() {
        int[] ids = getContainerIds();
        View[] views = new View[ids.length];
        for (int idx = 0; idx < ids.length; idx++) {
            // Entries are null for ids missing from the view, and calling this creates the view if
            // needed.
            views[idx] = getView().findViewById(ids[idx]);
        }
        return views;
    }

    @Override
    public final View[] getSecondaryViews() {
        int[] ids = getExtraIds();
        View[] views = new View[ids.length];
        for (int idx = 0; idx < ids.length; idx++) {
            views[idx] = getView().findViewById(ids[idx]);
        }
        return views;
    }

    @Override
    public final TextView getMessageView() {
        // The cast requires the status view to be a TextView.
        return (TextView) getView().findViewById(getTitleId());
    }


    @Override
    protected View createView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View layout = inflater.inflate(AppResources.layout.controller_screen, null);
        // The content container must exist in controller_screen, otherwise addView hits a
        // NullPointerException.
        ViewGroup contentRoot = (ViewGroup) layout.findViewById(AppResources.id.content_container);
        // createContentView returns null by default; subclasses must override it, since adding a
        // null child throws.
        contentRoot.addView(createContentView(inflater));

        return layout;
    }

    /**
     * Creates the screen-specific content view
     * @param inflater a layout inflater to inflate views from xml
     * @return a screen-specific content view.
     */
    protected View createContentView(LayoutInflater inflater) {
        // Returning null is only usable by subclasses that also override createView, as
        // AppCompatDetailsController does.
        return null;
    }

     /**
     * Displays a loading indicator on the content view.
     */
    protected void startLoading() {
        // Without a presenter, startLoading and stopLoading do nothing.
        LoadingPresenter presenter = getLoadingCallback();
        if (presenter != null) {
            presenter.showCurrentState();
        }
    }

    /**
     * Restores the content view to its normal state.
     */
    protected void stopLoading() {
        LoadingPresenter presenter = getLoadingCallback();
        if (presenter != null) {
            presenter.hideCurrentState();
        }
    }

    /**
     * @return an handler for a loading view of the content view or <code>null</code> if none is defined or required.
     */
    protected LoadingPresenter getLoadingCallback() {
        return null;
    }

    public abstract class ControllerDataListener extends LiveObjectListener {

        protected ControllerDataListener() {
        }

        @Override
        public void becomeInactive(LiveObject data) {
            stopLoading();
        }

        @Override
        public void becomeNotUpToDate(LiveObject data) {
            // A model that goes stale shows loading again, while an inactive one hides it.
            startLoading();
        }
    }

}
