/*
 * Presents the order editor, building its view holders and live models from the OrderEditorConfig
 * chosen by the current OrderEditorAction. Shared state lives in the application's
 * OrderEditorDataHolder, which each step looks up again for the order model, action, waiting flag
 * and preferred order type. onShow attaches the draft provider and a PendingRequestListener that
 * feeds dataListener. Validation details either pick an order type or, while confirmation is still
 * wanted, save preferences and post a ConfirmOrderEvent. The confirmation callback calls
 * submitOrder, which starts an IssueOrderAction given dataListener.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.dxmarket.client.analytics.DefaultTracker;
import com.fenvetro.dxmarket.client.navigation.OrderConfirmationRequest;
import com.fenvetro.dxmarket.client.navigation.OrderInstrumentRequest;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.LoadingPresenter;
import com.fenvetro.dxmarket.client.ui.generic.ProgressDialogPresenter;
import com.fenvetro.dxmarket.client.ui.generic.ScreenState;
import com.fenvetro.dxmarket.client.ui.generic.StateNotifier;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;
import com.fenvetro.dxmarket.client.ui.order.OrderStatusFilter;
import com.fenvetro.dxmarket.client.ui.order.editor.confirmation.OrderConfirmationViewModel;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.dxmarket.client.util.BundleUtils;
import com.fenvetro.dxmarket.client.util.extensions.QuoteExtensionsKt;
import com.fenvetro.dxmarket.client.util.extensions.ViewExtensions;
import com.fenvetro.mobtr.api.ElementList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import unnamed.LiveObject;
import unnamed.AppResources;
import unnamed.BaseQuote;
import unnamed.BaseVisitor;
import unnamed.ConnectionHelper;
import unnamed.DetailsController;
import unnamed.EmptyOrderValidationParams;
import unnamed.ErrorDetails;
import unnamed.ErrorEvent;
import unnamed.FirstEvent;
import unnamed.Listener;
import unnamed.Order;
import unnamed.OrderEditorProvider;
import unnamed.OrderEditorResponse;
import unnamed.OrderEditorResponseVisitor;
import unnamed.OrderEntryType;
import unnamed.OrderEntryTypeDetails;
import unnamed.OrderIssueDetails;
import unnamed.IssueOrderAction;
import unnamed.OrderTypeChangedEvent;
import unnamed.OrderTypeItem;
import unnamed.OrderValidationDetails2;
import unnamed.Valued;
import unnamed.ProgressEvent;
import unnamed.SessionController;
import unnamed.LiveObjectStateListener;
import unnamed.ValidationEvent;
import unnamed.OrderViewHolderFactory;
import unnamed.ConfirmOrderEvent;
import unnamed.Visitable;
import unnamed.Visitor;

/**
 * orders editor view presenter
 */
public class OrderEditorViewHolder extends DetailsController implements
        LoadingPresenter.VisibilityProvider, OrderEditorResponseVisitor {

    /** request hint which broadcast to all components */
    public static final Object REFRESH = new Object();
    /**
     * Broadcast to components by signalInvalidState when the menu action or a submit finds the
     * order not shown.
     */
    public static final Object INVALID_STATE = new Object();

    /** loading callback to handle long loading processes */
    private LoadingPresenter menuController;

    private int[] cachedIds;
    /**
     * Attached to the order model while the screen is shown. The field is kept when onHide
     * detaches it, so the same provider is reattached on the next show.
     */
    private OrderEditorProvider draftItem;

    /**
     * Created in onShow; onHide and the progress dialog's cancel path dereference it, so they rely
     * on onShow having run first.
     */
    private PendingRequestListener pendingListener;
    private StateNotifier stateView;
    /**
     * Non-null only from submitOrder until the next response or hide, when clearSubmitTask drops
     * it.
     */
    private IssueOrderAction orderSubmitter;

    /**
     * Read once from the data holder when this holder is constructed. It is cleared once the
     * confirmation fragment is found, so later validations stop posting ConfirmOrderEvent.
     */
    private boolean needConfirmDialog = getApplication().getDataComponent().get(OrderEditorDataHolder.class).isNeedOpenConfirmDialog();

    /**
     * Passed to the config's view holders and used to reach the host activity's FragmentManager
     * when it is a Fragment.
     */
    private LifecycleOwner lifecycleOwner;

    public OrderEditorViewHolder(Context context, LifecycleOwner lifecycleOwner) {
        super(context);
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    protected LiveObject getPrimaryModel() {
        return getDraftItem();
    }

    /**
     * data listener which handles editor response
     */
    private LiveObjectStateListener dataListener = new LiveObjectStateListener() {

        @Override
        public void dataChanged(LiveObject liveObject) {
            // A new response ends any pending submit task before the response is dispatched to a
            // fresh navigation visitor.
            clearSubmitTask();
            OrderEditorResponse orderEditorResponse = (OrderEditorResponse) liveObject.getData();
            orderEditorResponse.accept(createOrderListener());
        }

        @Override
        public void becomeInactive(LiveObject liveObject) {
            stateView.clearState(ScreenState.ORDER_ISSUE_LOADING);
            getApplication().getDataComponent().get(OrderEditorDataHolder.class).setWaiting(false);
        }

        // The ORDER_ISSUE_LOADING state and the shared waiting flag change together: shown and
        // true while the data is out of date, cleared and false once it becomes up to date or
        // inactive.
        @Override
        public void becomeNotUpToDate(LiveObject liveObject) {
            stateView.showState(ScreenState.ORDER_ISSUE_LOADING);
            getApplication().getDataComponent().get(OrderEditorDataHolder.class).setWaiting(true);
        }

        @Override
        public void becomeUpToDate(LiveObject liveObject) {
            stateView.clearState(ScreenState.ORDER_ISSUE_LOADING);
            getApplication().getDataComponent().get(OrderEditorDataHolder.class).setWaiting(false);
        }
    };

    /**
     * creates order editor listener which adds proper navigation
     *
     * @return order editor listener
     */
    protected OrderEditorResponseVisitor createOrderListener() {
        return new OrderEditorResponseVisitor() {
            @Override
            public void visitError(ErrorDetails details) {
                OrderEditorViewHolder.this.onInfoMessage(details);
            }

            @Override
            public void visitIssueDetails(OrderIssueDetails confirmation) {
                // A successful issue opens the working-orders list. It shows mutual funds when the
                // order's strategy is a SessionController, and otherwise the stocks or derivatives
                // group, depending on whether BundleUtils.isStock accepts the instrument.
                boolean isStockOrder = BundleUtils.isStock(getOrderModel().getInstrument());
                if (getOrderModel().getStrategy() instanceof SessionController) {
                    getApplication().createNavigation().navigate(new OrderInstrumentRequest(OrderStatusFilter.WORKING, InstrumentType.MUTUAL_FUND, false));
                } else {
                    getApplication().createNavigation().navigate(new OrderInstrumentRequest(OrderStatusFilter.WORKING, isStockOrder ? InstrumentType.STOCKS_GROUP : InstrumentType.DERIVATIVES_GROUP, false));
                }
            }

            // Left empty because the holder's own visitValidationDetails handles validation
            // responses.
            @Override
            public void visitValidationDetails(OrderValidationDetails2 details) {
                // handle in final listener
            }
        };
    }

    protected void handleOrderType(OrderEntryTypeDetails orderType) {
        // Refresh is requested when changeStrategy reports a change, and always for
        // MUTUAL_FUNDS_MARKET even when it reports none.
        boolean isUpdated = getApplication().getDataComponent().get(OrderEditorDataHolder.class).getModel().changeStrategy(orderType);
        if (isUpdated || orderType.getType().equals(OrderEntryType.MUTUAL_FUNDS_MARKET)) {
            // Posting to the view queues the REFRESH broadcast instead of sending it inside the
            // current call.
            getView().post(this::refreshState);
        }
    }

    /**
     * Resends the order state and reinitialises the editor for the order's current symbol.
     */
    protected void refresh() {
        getOrderModel().refresh();
    }

    private void refreshState() {
        notifyComponents(REFRESH);
    }

    private void clearSubmitTask() {
        // Only forgets the reference; no method is called on the action itself.
        if (orderSubmitter != null) {
            orderSubmitter = null;
        }
    }

    @Override
    protected LoadingPresenter getLoadingCallback() {
        return menuController;
    }

    @Override
    protected int[] getContainerIds() {
        // An empty array counts as not cached, so an empty result from getComponentIds is
        // requested again on every call.
        if (cachedIds == null || cachedIds.length == 0) {
            cachedIds = getComponentIds();
        }
        return cachedIds;
    }

    @Override
    public void onShow() {
        // On first show, a provider already attached to the order model is reused and the model
        // refreshed; if there is none, one is created from the service locator and attached. On
        // later shows the kept provider is reattached, since onHide detached it. Either way the
        // draft is settled before super.onShow runs.
        if (draftItem == null) {
            draftItem = getOrderModel().getDisplay();
            if (draftItem == null) {
                draftItem = OrderEditorProvider.get(getApplication().getServiceLocator());
                getOrderModel().setDisplay(draftItem);
            } else {
                getOrderModel().refresh();
            }
        } else {
            getOrderModel().setDisplay(draftItem);
        }
        super.onShow();
        notifyComponents("__UPDATE_HINT__");
        // Registers dataListener with the data holder and the ORDER_ISSUE_LOADING state; onHide
        // removes dataListener again.
        pendingListener = PendingRequestListener.attach(getApplication(),
                getApplication().getDataComponent().get(OrderEditorDataHolder.class),
                stateView,
                ScreenState.ORDER_ISSUE_LOADING,
                dataListener);
    }

    protected Order getOrderModel() {
        return getApplication().getDataComponent().get(OrderEditorDataHolder.class).getModel();
    }

    @Override
    public void onHide() {
        // Tears down in order: keyboard, listener, loading state and submit task, then base hide,
        // and finally the draft is detached from the order model.
        ViewExtensions.hideKeyboard(getView());
        pendingListener.removeDelegate(dataListener);
        stateView.clearState(ScreenState.ORDER_ISSUE_LOADING);
        clearSubmitTask();
        super.onHide();
        getOrderModel().setDisplay(null);
    }

    @Override
    public boolean handle(Visitable data) {
        // Editor events are tried first; only those whose visit returns false go on to the base
        // handler.
        if (data.accept(eventHandler)) {
            return true;
        }
        return super.handle(data);
    }

    private Visitor eventHandler = new BaseVisitor() {
        @Override
        public boolean visit(FirstEvent event) {
            getLoadingCallback().showCurrentState();
            return true;
        }

        @Override
        public boolean visit(ProgressEvent event) {
            // Returns false so that, after the waiting flag is cleared, the base handler also
            // processes the event.
            getApplication().getDataComponent().get(OrderEditorDataHolder.class).setWaiting(false);
            return false;
        }

        @Override
        public boolean visit(OrderTypeChangedEvent event) {
            handleOrderType(event.getOrderType());
            return true;
        }

        @Override
        public boolean visit(ValidationEvent validationEvent) {
            visitValidationDetails(validationEvent.getDetails());
            return true;
        }

        @Override
        public boolean visit(ConfirmOrderEvent confirmEvent) {

            // Confirmation is offered only while the order is shown; the confirmation screen calls
            // back onIssueConfirmed, which submits the order.
            if (getOrderModel().isShown()) {
                getApplication().createNavigation().navigate(
                        new OrderConfirmationRequest(OrderConfirmationViewModel.ConfirmationMode.ISSUE, () -> onIssueConfirmed())
                );
            }
            return true;
        }

        private Unit onIssueConfirmed() {
            submitOrder();
            return Unit.INSTANCE;
        }

        @Override
        public boolean visit(ErrorEvent event) {
            // Errors are dropped while the data holder's waiting flag is set, that is, while a
            // request is pending.
            if (!getApplication().getDataComponent().get(OrderEditorDataHolder.class).isWaiting()) {
                OrderEditorViewHolder.this.onErrorMessage(event.getDetails());
            }
            return true;
        }
    };

    @Override
    protected View createView() {
        // The loading presenter is created before the base view is built, and the state view after
        // event-bus registration; stateView must exist before onShow hands it to
        // PendingRequestListener.
        createMenuController();
        View view = super.createView();
        getEventBus().register(this);
        createStateView();
        return view;
    }

    protected void createMenuController() {
        menuController = new LoadingPresenter(getContext(), this);
        menuController.setStateListener(this);
    }

    protected void createStateView() {
        stateView = new StateNotifier(getContext(), getApplication(), new ProgressDialogPresenter(getContext(),
                new ProgressDialogPresenter.CancelListener() {
                    @Override
                    public void onCancelled() {
                        // Cancelling the dialog resets the pending request and posts a
                        // ProgressEvent, whose visit in eventHandler clears the waiting flag.
                        pendingListener.reset();
                        getEventBus().post(new ProgressEvent(OrderEditorViewHolder.this, false, false));
                    }
                }));
    }

    protected StateNotifier getStateView() {
        return stateView;
    }

    protected OrderEditorConfig getEditorConfig() {
        // A new config is built on every call from the current action, so callers always see the
        // config for the action held at that moment.
        return getApplication().getRootModule().createEditorConfig(getOrderAction());
    }

    @Override
    protected GenericViewHolder[] createComponents(View container) {
        OrderEditorConfig editorInfo = getEditorConfig();
        GenericViewHolder[] viewPresenters = editorInfo.createViewHolders(getContext(), container, this, lifecycleOwner);
        // Grows the array by one slot so that the preferences view holder always comes after the
        // config's holders.
        viewPresenters = Arrays.copyOf(viewPresenters, viewPresenters.length + 1);
        viewPresenters[viewPresenters.length - 1] = createPreferencesViewHolder(getContext(), container, this,
                getEditorConfig().getPreferencesData());
        return viewPresenters;
    }

    protected OrderPreferencesViewHolder createPreferencesViewHolder(Context context, View container, Listener dataSource, OrderViewHolderFactory data) {
        return new OrderPreferencesViewHolder(context, container, dataSource, data);
    }

    protected OrderEditorAction getOrderAction() {
        return getApplication().getDataComponent().get(OrderEditorDataHolder.class).getAction();
    }

    @Override
    protected List<? extends LiveObject> getModels() {
        // Config sections come first and the draft provider last; the draft is still null if
        // onShow has not run yet.
        List<LiveObject> models = new ArrayList<>();
        models.addAll(getEditorConfig().createSections(getOrderModel(), getApplication().getServiceLocator()));
        models.add(getDraftItem());
        return models;
    }

    /**
     * @return the current {@link OrderEditorProvider data item}
     */
    protected OrderEditorProvider getDraftItem() {
        return draftItem;
    }

    @Override
    protected int getLayoutId() {
        return getEditorConfig().getPageCount();
    }

    @Override
    protected void notifyComponents(Object data) {
        // Editor responses are also visited by this holder before components are notified, so
        // validation details reach visitValidationDetails first.
        if (data instanceof OrderEditorResponse) {
            ((OrderEditorResponse) data).accept(this);
        }
        super.notifyComponents(data);
    }

    /**
     * handles validation details
     *
     * @param details validation data holder
     */
    public void visitValidationDetails(OrderValidationDetails2 details) {
        // Empty validation params mean no order type is set yet, so one is selected and applied.
        // Otherwise loading stops and, while confirmation is wanted, preferences are saved and a
        // ConfirmOrderEvent is posted. The flag is cleared only once the confirmation fragment is
        // found or no FragmentManager exists, so a later validation posts again.
        if (details.getOrderValidation() instanceof EmptyOrderValidationParams) {
            handleOrderType(selectOrderType(details.getAvailableOrderTypes()));
        } else {
            stopLoading();
            if (needConfirmDialog) {
                saveOrderPreferences();
                getEventBus().post(new ConfirmOrderEvent(this));
                if (isConfirmationShown()) {
                    needConfirmDialog = false;
                }
            }
        }
    }

    private FragmentManager getFragmentManager() {
        if (lifecycleOwner instanceof Fragment) {
            FragmentActivity activity = ((Fragment) lifecycleOwner).getActivity();
            if (activity != null) {
                return activity.getSupportFragmentManager();
            }
        }
        return null;
    }

    private boolean isConfirmationShown() {
        FragmentManager fragmentManager = getFragmentManager();
        // With no FragmentManager (owner not a Fragment, or no activity) confirmation counts as
        // shown, which ends further attempts.
        return fragmentManager == null || fragmentManager.findFragmentByTag("ISSUE_ORDER_CONFIRMATION") != null;
    }

    private void saveOrderPreferences() {
        OrderEditorDataHolder dataHolder = getApplication().getDataComponent().get(OrderEditorDataHolder.class);
        // Assumes the root node is both a BaseQuote and a Valued; the casts throw
        // otherwise.
        BaseQuote position = (BaseQuote) dataHolder.getModel().getStrategy();
        // Stores the primary value of the current quote on the root node, then reports that node
        // to the order's renderer as updated.
        position.applyLongValue(QuoteExtensionsKt.getPrimaryValue(dataHolder.getModel().getState().getQuote()));
        getOrderModel().getRenderer().updated((Valued) position);
    }

    private OrderEntryTypeDetails selectOrderType(ElementList types) {
        // Posts a no_order_types_available error and returns DEFAULT when the list is empty or
        // none of its entries yields an item. For example, two types that build zero items still
        // produce the error.
        if (types.size() == 0 || OrderTypeItem.buildItems(types, getContext(), getApplication().getRootModule().createInstrument()).size() == 0) {
            ErrorDetails errorDetails = new ErrorDetails();
            errorDetails.setMessage(getContext().getString(AppResources.string.no_order_types_available));
            getEventBus().post(new ErrorEvent(this, errorDetails));
            return OrderEntryTypeDetails.DEFAULT;
        } else {
            OrderEntryTypeDetails preferredType = getApplication().getDataComponent().get(OrderEditorDataHolder.class).getPreferredOrderTypeTO();
            // Starts with the first type; a preferred type other than DEFAULT replaces it with the
            // first matching entry. For example, with types [A, B], preferred B gives B, while a
            // preferred type absent from the list gives A.
            OrderEntryTypeDetails result = (OrderEntryTypeDetails) types.get(0);
            if (!OrderEntryTypeDetails.DEFAULT.equals(preferredType)) {
                for (OrderEntryTypeDetails type : (Iterable<OrderEntryTypeDetails>) types) {
                    if (matchesOrderType(type, preferredType)) {
                        result = type;
                        break;
                    }
                }
            }
            return result;
        }
    }

    /**
     * Compares two order entry types for equality.
     *
     * @param a first order entry type
     * @param b second order entry type
     * @return comparison result
     */
    protected boolean matchesOrderType(OrderEntryTypeDetails a, OrderEntryTypeDetails b) {
        // Plain equals by default; subclasses can override this to change how the preferred type
        // is matched.
        return a.equals(b);
    }

    @Override
    public void visitError(ErrorDetails details) {
        // handle in final listener
    }

    @Override
    public void visitIssueDetails(OrderIssueDetails confirmation) {
        // handle in final listener
    }

    @Override
    public void onCreateMenu(Menu actionMenu) {
        super.onCreateMenu(actionMenu);
        // Item id 277 links this entry to onMenuItemSelected; its title comes from the editor
        // config.
        MenuItem item = actionMenu.add(0, 277, 0, getEditorConfig().getMenuTitleId());
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == 277) {
            if (getOrderModel().isShown()) {
                // Starts the strategy node and then asks for confirmation; an order that is not
                // shown broadcasts INVALID_STATE instead.
                getOrderModel().getStrategy().start();
                getEventBus().post(new ConfirmOrderEvent(this));
            } else {
                signalInvalidState();
            }
            return true;
        }
        return super.onMenuItemSelected(item);
    }

    protected boolean submitOrder() {
        // Returns whether the order was shown. Only CREATE and EDIT_ORDER actions track the symbol
        // in analytics. The IssueOrderAction is given dataListener, whose next dataChanged clears
        // orderSubmitter.
        boolean valid = getOrderModel().isShown();
        if (valid) {
            String symbol = getOrderModel().getInstrument().getSymbol();
            if (OrderEditorAction.CREATE.equals(getOrderAction()) || OrderEditorAction.EDIT_ORDER.equals(getOrderAction())) {
                ((DefaultTracker) getApplication().getAnalytics()).trackOrderIssue(getApplication(), symbol);
            }
            orderSubmitter = new IssueOrderAction(new ConnectionHelper(getContext()), dataListener, getOrderModel());
            orderSubmitter.start();
        } else {
            signalInvalidState();
        }
        return valid;
    }

    private void signalInvalidState() {
        notifyComponents(INVALID_STATE);
    }

    @Override
    public void becomeUpToDate(LiveObject payload) {
        // empty method
    }

    /**
     * Hook that receives ErrorEvent details not suppressed by the waiting flag; empty here.
     */
    protected void onErrorMessage(ErrorDetails details) {
        // empty method
    }

    /**
     * Hook that receives error details from editor responses; empty here.
     */
    protected void onInfoMessage(ErrorDetails details) {
        // empty method
    }

    @Override
    public int getVisibility() {
        // Reported to the LoadingPresenter, which receives this holder as its visibility provider.
        return View.INVISIBLE;
    }
}
