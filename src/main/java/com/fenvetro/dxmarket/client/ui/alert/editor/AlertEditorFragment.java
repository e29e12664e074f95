/*
 * Controller for the alert editor screen. On each show it attaches a PriceAggregationModel,
 * registered in AlertEditorDataHolder, to a fresh AlertSource, and it takes the symbol from
 * AlertRepository, falling back to the analysis instrument. Model callbacks toggle loading, push
 * the model to the two view holders and enable the confirm menu item. Confirming sends a
 * CreateAlertAction whose response either navigates back with the alerts list filtered to active
 * alerts or enables the item again. Any GenericEvent marks the symbol as changed, so the next show
 * reloads it.
 */
package com.fenvetro.dxmarket.client.ui.alert.editor;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.alert.AlertEditorDataHolder;
import com.fenvetro.dxmarket.client.ui.alert.AlertRepository;
import com.fenvetro.dxmarket.client.ui.alert.list.AlertsListDataHolder;
import com.fenvetro.dxmarket.client.ui.generic.LoadingPresenter;
import com.fenvetro.dxmarket.client.ui.generic.ProgressDialogPresenter;
import com.fenvetro.dxmarket.client.ui.generic.ScreenState;
import com.fenvetro.dxmarket.client.ui.generic.StateNotifier;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository;
import com.fenvetro.dxmarket.client.ui.misc.SpannableBuilder;
import com.fenvetro.dxmarket.client.ui.search.SearchFieldViewHolder;
import com.fenvetro.dxmarket.client.util.ResourceUtils;

import unnamed.LiveObject;
import unnamed.AlertActionResponse;
import unnamed.AlertSource;
import unnamed.AlertStatus;
import unnamed.BaseVisitor;
import unnamed.ConnectionHelper;
import unnamed.DetailsController;
import unnamed.EventTypes;
import unnamed.GenericEvent;
import unnamed.Instrument2;
import unnamed.InstrumentSelection;
import unnamed.PriceAggregationModel;
import unnamed.FormattingApi;
import unnamed.PriceSliderListener;
import unnamed.R;
import unnamed.RemovalListener;
import unnamed.StatefulItemListener;
import unnamed.LiveObjectStateListener;
import unnamed.Visitable;
import unnamed.Visitor;
import unnamed.CreateAlertAction;

public class AlertEditorFragment extends DetailsController implements PriceSliderListener, RemovalListener, InstrumentListener {

    private PriceAggregationModel editorModel;
    /**
     * Field initializers run right after super(context) and before the constructor body; this
     * notifier backs the progress dialog for the create request.
     */
    private StateNotifier loader = createLoader();
    private final LoadingPresenter loadingPresenter;
    private MenuItem menuItem;
    private boolean menuEnabled;
    private final FormattingApi priceFormatter;

    public AlertEditorFragment(Context context) {
        super(context);
        loadingPresenter = new LoadingPresenter(context, this);
        // Same source that createComponents passes to both view holders.
        priceFormatter = getApplication().getRootModule().getDefaultChartCache();
    }


    // when set, the model is released on hide
    private boolean releaseModel;

    /**
     * Set by any GenericEvent; it forces onShow to reload the symbol and keeps the instrument
     * listener registered across onHide.
     */
    private boolean symbolChanged;


    @Override
    protected GenericViewHolder[] createComponents(View rootView) {
        FormattingApi priceFormatter = getApplication().getRootModule().getDefaultChartCache();
        return new GenericViewHolder[]{
                new AlertEditorViewHolder(getContext(), rootView, this, priceFormatter),
                new SearchFieldViewHolder(getContext(), rootView, this, priceFormatter, SearchFieldViewHolder.Screen.ALERT_EDITOR)
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.alert_editor;
    }

    @Override
    protected void onShow() {
        super.onShow();
        boolean first = false;
        // The model survives hide and show cycles unless releaseModel dropped it; first marks a
        // new model that still needs a symbol.
        if (editorModel == null) {
            editorModel = new PriceAggregationModel(getApplication().getRootModule().getDefaultChartCache());
            getApplication().getDataComponent().get(AlertEditorDataHolder.class).setModel(editorModel);
            first = true;
        }
        editorModel.addListener(this);
        // A new AlertSource is created on every show and detached again in onHide.
        editorModel.setDataSource(createAlertSource());
        if (first || symbolChanged) {
            String symbol = getApplication().getDataComponent().get(AlertRepository.class).getSymbol();
            Instrument2 result;
            // An empty stored symbol falls back to the analysis instrument, whose symbol is saved
            // so later shows reuse it.
            if (!symbol.isEmpty()) {
                result = new Instrument2();
                result.setSymbol(symbol);
            } else {
                result = getApplication().getDataComponent().get(InstrumentRepository.class).getAnalysisInstrument();
                getApplication().getDataComponent().get(AlertRepository.class).setSymbol(result.getSymbol());
            }
            editorModel.setSymbol(result.getSymbol());
            // The InstrumentSelection carries the formatted symbol; AlertEditorActivity's visitor
            // turns such a selection into its title.
            getEventBus().post(new InstrumentSelection(this, priceFormatter.getFormattedSymbol(result)));
        }
        symbolChanged = false;
        getApplication().getDataComponent().get(InstrumentRepository.class).addListener(this);
        notifyComponents("__UPDATE_HINT__");
    }

    @Override
    protected void onHide() {
        super.onHide();
        if (editorModel != null) {
            editorModel.removeListener(this);
            notifyComponents("ON_STOP");
            editorModel.setDataSource((AlertSource) null);
        }
        // While symbolChanged is set the listener stays registered, so an analysis instrument
        // chosen in the meantime is still saved through onAnalysisInstrumentSelected.
        if (!symbolChanged) {
            getApplication().getDataComponent().get(InstrumentRepository.class).removeListener(this);
        }
        // The model is dropped and cleared from the data holder only after onRemovingChanged
        // reported removal, so the next show builds a new one.
        if (releaseModel) {
            editorModel = null;
            getApplication().getDataComponent().get(AlertEditorDataHolder.class).setModel(null);
        }
        loader.clearState(ScreenState.DEFAULT);
    }

    @Override
    public void onRemovingChanged(boolean removing) {
        releaseModel = removing;
    }

    @Override
    public void onCreateMenu(Menu menu) {
        // Item id 345 is matched again in onMenuItemSelected; the label is coloured with the
        // theme's alert_confirm_color.
        menuItem = menu.add(Menu.NONE,
                345, Menu.NONE,
                SpannableBuilder.create(getContext().getString(R.string.alert_confirm), getContext().getResources().getConfiguration().locale)
                        .setColor(getContext().getString(R.string.alert_confirm), ResourceUtils.getColor(getContext(), R.attr.alert_confirm_color))
                        .getSpannable());
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // menuEnabled holds the last onReadyChanged value, which may arrive before the menu
        // exists.
        menuItem.setEnabled(menuEnabled);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == 345) {
            // Disabled at once so the alert is not sent twice; dataChangeListener enables it again
            // on an error response.
            menuItem.setEnabled(false);
            new CreateAlertAction(new ConnectionHelper(getContext()),
                    dataChangeListener, editorModel.toRequest()).start();
            return true;
        }
        return super.onMenuItemSelected(item);
    }

    private StateNotifier createLoader() {
        return new StateNotifier(getContext(), getApplication(), new ProgressDialogPresenter(getContext(), null));
    }

    @Override
    public boolean handle(Visitable visitable) {
        // inputHandler is asked first and claims every GenericEvent. Such events never reach
        // loadingPresenter or the superclass.
        return visitable.accept(inputHandler) || loadingPresenter.handle(visitable) || super.handle(visitable);
    }

    @Override
    protected LiveObject getPrimaryModel() {
        return createAlertSource();
    }

    private AlertSource createAlertSource() {
        final AlertSource method = AlertSource.create(getApplication().getServiceLocator());
        return method;
    }

    private void saveSymbol(Instrument2 instrument) {
        getApplication().getDataComponent().get(AlertRepository.class).setSymbol(instrument.getSymbol());
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        if (enabled) {
            stopLoading();
            // Once the model is enabled, loading stops and the model is handed to each view
            // holder.
            notifyComponents(editorModel);
        } else {
            startLoading();
        }
    }

    @Override
    protected LoadingPresenter getLoadingCallback() {
        return loadingPresenter;
    }

    @Override
    public void onReadyChanged(boolean canConfirm) {
        this.menuEnabled = canConfirm;

        if (menuItem != null) {
            menuItem.setEnabled(canConfirm);
        }
    }

    private final LiveObjectStateListener dataChangeListener = new StatefulItemListener(loader) {
        @Override
        public void dataChanged(LiveObject data) {
            // A default error value counts as success: the alerts list filter is set to ACTIVE, an
            // ALERT_CREATED event with the stored symbol is sent, and the screen goes back.
            if (((AlertActionResponse) data.getRecord()).getError().isDefault()) {
                AlertEditorFragment.this.getApplication().getDataComponent().get(AlertsListDataHolder.class).filter.set(AlertStatus.ACTIVE);
                AlertEditorFragment.this.getApplication().getAnalytics().getTarget().sendTarget(EventTypes.ALERT_CREATED,
                        AlertEditorFragment.this.getApplication().getDataComponent().get(AlertRepository.class).getSymbol());
                AlertEditorFragment.this.getApplication().getNavigator().goBack();
            } else {
                AlertEditorFragment.this.menuItem.setEnabled(true);
            }
            notifyUpdate();
        }

        @Override
        protected ScreenState getView() {
            return ScreenState.DEFAULT;
        }
    };

    @Override
    public void onAnalysisInstrumentSelected(Instrument2 instrument) {
        // Only saved here; the model picks it up on the next show, when symbolChanged or a new
        // model triggers a reload.
        saveSymbol(instrument);
    }

    @Override
    public void onItemRemoved(int index) {
        // don't use
    }

    @Override
    public void onTradableInstrumentSelected(Instrument2 instrument) {
        // don't use
    }

    @Override
    public void onConditionInstrumentSelected(Instrument2 instrument) {
        // don't use
    }

    @Override
    public void onCanAddChanged(boolean canAdd) {
        // don't use
    }

    private final Visitor inputHandler = new BaseVisitor() {
        @Override
        public boolean visit(GenericEvent input) {
            // The event's content is ignored; any GenericEvent counts as a symbol change.
            symbolChanged = true;
            return true;
        }

    };
}
