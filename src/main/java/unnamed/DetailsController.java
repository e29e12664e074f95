/*
 * Drives a details screen's components from observed models and screen data holders. On show,
 * components first get START_TOKEN, then each model is attached and its current data is pushed,
 * then each data holder registers this screen. On hide, the same steps run in reverse, ending with
 * STOP_TOKEN. On release, RESET_TOKEN follows. Model updates reach components through dataChanged,
 * which forwards each model's data to every component.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.conf.data.ConfigDataStore;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.util.BundleUtils;

import java.util.Collections;
import java.util.List;

public abstract class DetailsController extends InflatingController implements LiveObjectStateListener {

    // all content views provided by this controller
    private GenericViewHolder[] views;
    private String title = "Details controller";

    protected abstract GenericViewHolder[] createComponents(View contentView);
    protected abstract int getLayoutId();

    public DetailsController(Context context) {
        super(context);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        View layout;
        try {
            layout = inflater.inflate(getLayoutId(), null);
        } catch (Exception e) {
            // Builds the message from the resource name of the same layout id that failed, and
            // keeps the inflation error as the cause.
            String msg = "Failed to inflate:  " + getContext().getResources().getResourceName(getLayoutId());
            throw new RuntimeException(msg, e);
        }

        // Components must be bound before onShow or onRelease, because notifyComponents walks the
        // array filled here.
        bindViews(layout);
        return layout;
    }

    protected void bindViews(View contents) {
        views = createComponents(contents);
    }

    @Override
    protected void onShow() {
        List<? extends LiveObject> models = getModels();

        notifyComponents(GenericViewHolder.START_TOKEN);

        for (int index = 0; index < models.size(); index++) {
            LiveObject white = models.get(index);
            // shouldAttachAt decides per position whether this model may show or clear the loading
            // state. Every model still gets the listener and its data.
            attachModel(white, shouldAttachAt(index));
        }

        List<Class<? extends ConfigDataStore>> holderClasses = getDataClasses();
        for (Class<? extends ConfigDataStore> holderClass : holderClasses) {
            ConfigDataStore dataHolder = getData(holderClass);
            dataHolder.register(this);
        }
    }

    @Override
    protected void onHide() {
        stopLoading();

        for (LiveObject white : getModels()) {
            detachModel(white);
        }

        List<Class<? extends ConfigDataStore>> holderClasses = getDataClasses();
        for (Class<? extends ConfigDataStore> holderClass : holderClasses) {
            ConfigDataStore dataHolder = getData(holderClass);
            dataHolder.unregister(this);
        }

        // STOP_TOKEN comes last, after models stop reporting, so components get no data after it.
        notifyComponents(GenericViewHolder.STOP_TOKEN);
    }

    @Override
    public void onRelease() {
        super.onRelease();
        notifyComponents(GenericViewHolder.RESET_TOKEN);
    }

    /**
     * Attaches a shared model to a controller
     * @param white the model to attach
     * @param show whether loading should be displayed.
     */
    protected final void attachModel(LiveObject white, boolean show) {
        // The default getModels wraps getPrimaryModel, which returns null by default. This check
        // turns that one-element null list into a no-op.
        if (white == null) return;
        white.addListener(this);
        // A model already up to date pushes its data at once. If it is not up to date and show is
        // true, the loading indicator starts until becomeUpToDate or becomeInactive stops it.
        if (white.isUpToDate()) {
            if (show) stopLoading();
            dataChanged(white);
        } else if (show) {
            startLoading();
        }
    }

    protected void detachModel(LiveObject white) {
        if (white == null) return;
        white.removeListener(this);
    }

    /**
     * @return a view of the primary shared model for this controller or <code>null</code> if not defined
     */
    protected LiveObject getPrimaryModel() { return null; }

    // whether loading should be displayed for the model at the given position
    protected boolean shouldAttachAt(int pos) {
        return true;
    }

    @Override
    public void becomeInactive(LiveObject source) {
        stopLoading();
    }

    @Override
    public void becomeUpToDate(LiveObject source) {
        stopLoading();
    }

    @Override
    public void becomeNotUpToDate(LiveObject source) {
    }

    @Override
    public void dataChanged(LiveObject data) {
        // Every component receives the raw payload and must ignore data it does not handle.
        notifyComponents(data.getData());
    }

    protected void notifyComponents(Object data) {
        for (GenericViewHolder view : views) {
            view.onUpdate(data);
        }
    }

    /**
     * @return the widget ids of all components.
     */
    protected int[] getComponentIds() {
        int[] componentIds = new int[0];
        for (GenericViewHolder view : views) {
            // For example, ids {1,2} then {3} accumulate to {1,2,3}. Null entries are skipped.
            if (view != null) componentIds = BundleUtils.concat(componentIds, view.getEmptyIds());
        }
        return componentIds;
    }

    protected GenericViewHolder[] getComponents() {
        return this.views;
    }


    /**
     * @return a list of data classes required for the screen.
     */
    protected List<Class<? extends ConfigDataStore>> getDataClasses() {
        return Collections.emptyList();
    }

    /**
     * Returns a list of the models observed by this screen
     */
    protected List<? extends LiveObject> getModels() {
        return Collections.singletonList(getPrimaryModel());
    }
}
