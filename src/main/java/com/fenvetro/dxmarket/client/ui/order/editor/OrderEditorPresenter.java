/*
 * Drives the order editor. On show it subscribes position, aggregated-depth, single-order-depth
 * and fundamentals trackers for the order's symbol, registers for instrument selection and posts
 * the formatted symbol as a TitleEvent. On hide it cancels any pending submit, unsubscribes the
 * trackers and drops the instrument listener unless a condition search was opened. View events
 * pass through its own visitor first. A submit starts an OrderModifyFlow whose outcome reaches
 * requestListener, which updates the loading state and the data holder's waiting flag; once data
 * arrives it shows any error and navigates back. Choosing another tradable instrument switches the
 * order's symbol, refreshes the views and resubscribes the trackers.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.dxmarket.client.navigation.ConditionSearchRequest;
import com.fenvetro.dxmarket.client.ui.generic.ScreenState;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository;
import com.fenvetro.dxmarket.client.ui.market.depth.DepthBookEvent;
import com.fenvetro.dxmarket.client.ui.market.depth.MarketDepthMode;
import com.fenvetro.dxmarket.client.ui.order.editor.validation.ValidationViewHolder;
import com.fenvetro.dxmarket.client.util.BundleUtils;
import com.fenvetro.dxmarket.client.util.extensions.SymbolExtensionsKt;
import com.fenvetro.mobtr.api.DecimalValue;

import java.util.Arrays;
import java.util.List;

import unnamed.AbstractVisitor;
import unnamed.LiveObject;
import unnamed.BaseQuote;
import unnamed.MultiQuoteDetailsSubscription;
import unnamed.ErrorDetails;
import unnamed.EventVisitable;
import unnamed.ExecutionNode;
import unnamed.FirstEvent;
import unnamed.FixedStrategyFactory;
import unnamed.FormattingApi;
import unnamed.FundamentalsDataParams;
import unnamed.FundamentalsLiveObject;
import unnamed.Instrument2;
import unnamed.Listener;
import unnamed.MarketDepthManager;
import unnamed.MarketDepthParams;
import unnamed.NavigateEvent;
import unnamed.OrderBuilder;
import unnamed.OrderEntryTypeDetails;
import unnamed.OrderIssueResponseTO;
import unnamed.OrderModifyFlow;
import unnamed.OrderViewHolderFactory;
import unnamed.QuantityOrder;
import unnamed.SideOrder;
import unnamed.SubmitEvent;
import unnamed.SymbolDetailsParams;
import unnamed.TitleEvent;
import unnamed.LiveObjectStateListener;
import unnamed.Visitable;
import unnamed.Visitor;

public class OrderEditorPresenter extends OrderEditorViewHolder implements InstrumentListener {

    public static final Object REFRESH_TOKEN = new Object();
    public static final Object CLOSE_TOKEN = new Object();
    /**
     * Channel ids for the two depth requests are "OrderEditor" plus each depth mode's code.
     * unsubscribeTrackers passes the same ids back, so both places must stay in step.
     */
    public static final String AGGREGATED_ORDER_CHANNEL = "OrderEditor" + MarketDepthMode.AGGREGATED_ORDER.getCode();
    public static final String SINGLE_ORDER_CHANNEL = "OrderEditor" + MarketDepthMode.SINGLE_ORDER.getCode();

    protected final FormattingApi configResolver;
    protected MarketDepthManager ordersTracker = MarketDepthManager.get(getApplication().getServiceLocator());
    protected FundamentalsLiveObject tradesTracker = FundamentalsLiveObject.create(getApplication().getServiceLocator());
    protected MultiQuoteDetailsSubscription positionTracker = MultiQuoteDetailsSubscription.get(getApplication().getServiceLocator());
    /**
     * Listens to the state of a submitted order request. Every callback also sets the data
     * holder's waiting flag, which PendingRequestListener.attach reads to restore the loading
     * state on a new screen.
     */
    protected LiveObjectStateListener requestListener = new LiveObjectStateListener() {
        @Override
        public void dataChanged(LiveObject changed) {
            // A data change means the request has answered, so the submit task is cancelled and
            // cleared first. An error other than ErrorDetails.DEFAULT is shown. The screen then
            // navigates back whether or not there was an error.
            clearSubmitTask();
            OrderIssueResponseTO response = (OrderIssueResponseTO) changed.getData();
            if (!ErrorDetails.DEFAULT.equals(response.getErrorTO())) {
                getApplication().getConfigStore().showError(response.getErrorTO());
            }

            getApplication().getDataComponent().get(OrderEditorDataHolder.class).setWaiting(false);
            getApplication().createNavigation().back();
        }

        @Override
        public void becomeInactive(LiveObject deactivated) {
            getStateView().clearState(ScreenState.ORDER_CANCEL_LOADING);
            getApplication().getDataComponent().get(OrderEditorDataHolder.class).setWaiting(false);
        }

        @Override
        public void becomeNotUpToDate(LiveObject changed) {
            getStateView().showState(ScreenState.ORDER_CANCEL_LOADING);
            getApplication().getDataComponent().get(OrderEditorDataHolder.class).setWaiting(true);
        }

        @Override
        public void becomeUpToDate(LiveObject changed) {
            getStateView().clearState(ScreenState.ORDER_CANCEL_LOADING);
            getApplication().getDataComponent().get(OrderEditorDataHolder.class).setWaiting(false);
        }
    };
    /**
     * Set when a condition search is opened, so that onHide keeps the instrument listener
     * registered; onShow clears it again.
     */
    private boolean keepListening = false;
    /**
     * The running submit flow, kept so clearSubmitTask can cancel it; null when none is running.
     */
    private OrderModifyFlow depthSubscription;
    private final Visitor eventListener = new AbstractVisitor() {
        @Override
        public boolean visit(NavigateEvent params) {
            keepListening = true;
            getApplication().createNavigation().navigate(new ConditionSearchRequest(OrderBuilder.buildInfo(getOrderModel())));
            return true;
        }

        @Override
        public boolean visit(SubmitEvent event) {
            OrderModifyFlow invokeSave = new OrderModifyFlow(
                    getContext(),
                    getEventBus(),
                    requestListener,
                    event.getSource(), event.getOptions());
            // Each submit builds a new flow and replaces the stored reference. The event counts as
            // handled only if start returns true.
            depthSubscription = invokeSave;
            return invokeSave.start();
        }

        @Override
        public boolean visit(DepthBookEvent event) {
            applyDepthSettings(event.isAggregated(), event.getVersion());
            return true;
        }

        @Override
        public boolean visit(EventVisitable visitable) {
            // EventVisitable and FirstEvent events are consumed here, so they never reach the base
            // handler.
            return true;
        }

        @Override
        public boolean visit(FirstEvent appLifetimeEvent) {
            return true;
        }

        private void applyDepthSettings(boolean aggregated, long marketDepthVersion) {
            // Requires the order node to be a BaseQuote, or the cast throws. switchSide gets the
            // inverse of aggregated, and the renderer is notified only when switchSide reports a
            // change.
            BaseQuote order = (BaseQuote) getOrderModel().getStrategy();

            if (order.isActive()) {
                if (order.switchSide(!aggregated)) {
                    getOrderModel().getRenderer().added(order);
                }
            }

            if (order.isPriceEnabled()) {
                // Unlike the side, the price change is notified even when the price is unchanged.
                order.applyLongValue(marketDepthVersion);
                getOrderModel().getRenderer().added(order);
            }
        }
    };

    public OrderEditorPresenter(AppCompatActivity context, FormattingApi configResolver, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
        this.configResolver = configResolver;
    }

    private void clearSubmitTask() {
        if (depthSubscription != null) {
            depthSubscription.cancel();
            depthSubscription = null;
        }
    }

    @Override
    protected void onInfoMessage(ErrorDetails messages) {
        // Info messages reset the state view and mark the components invalid only when creating;
        // for every other action they are ignored.
        if (getOrderAction() == OrderEditorAction.CREATE) {
            getStateView().reset();
            notifyComponents(ValidationViewHolder.STATE_INVALID);
        }
    }

    @Override
    protected void onErrorMessage(ErrorDetails messages) {
        // Errors are always shown; the reset and the invalid state apply only when creating.
        getApplication().getConfigStore().showError(messages);
        if (getOrderAction() == OrderEditorAction.CREATE) {
            getStateView().reset();
            notifyComponents(ValidationViewHolder.STATE_INVALID);
        }
    }

    @Override
    public void onCreateMenu(Menu menu) {
        // do nothing
    }

    @Override
    public void onTradableInstrumentSelected(Instrument2 instrument) {
        applyOrderUpdate(instrument);
    }

    @Override
    public void onAnalysisInstrumentSelected(Instrument2 instrument) {

    }

    @Override
    public void onConditionInstrumentSelected(Instrument2 instrument) {

    }

    private void applyOrderUpdate(Instrument2 instrument) {
        // Does nothing when the chosen symbol equals the order's current one. When the order node
        // is a BaseQuote, its inverted flag is kept in a FixedStrategyFactory on the data holder
        // before the symbol changes. After changeOrder, the views are told to refresh before the
        // trackers are resubscribed for the new instrument and the components are marked valid.
        if (isOtherInstrument(instrument.getSymbol())) {
            if (getApplication().getDataComponent().get(OrderEditorDataHolder.class).getModel().getStrategy() instanceof BaseQuote) {
                getApplication().getDataComponent().get(OrderEditorDataHolder.class).setOrderConfigStrategyFactory(new FixedStrategyFactory(((BaseQuote) getOrderModel().getStrategy()).isInverted()));
            }
            getOrderModel().changeOrder(instrument.getSymbol());
            notifyComponents(REFRESH_TOKEN);
            refresh();
            subscribeOrderTrackers(instrument);
            notifyComponents((Object) "__UPDATE_HINT__");
            notifyComponents(ValidationViewHolder.STATE_VALID);
        }
    }

    private boolean isOtherInstrument(String symbol) {
        return !getOrderModel().getOrderHandler().getSettings().getSymbol().equals(symbol);
    }

    private void subscribeOrderTrackers(Instrument2 instrument) {
        // Runs on every show and on every instrument change with the same ids, so the earlier
        // subscriptions are removed first.
        unsubscribeTrackers();
        SymbolDetailsParams symbolParams = new SymbolDetailsParams();
        symbolParams.setInstrument(instrument);
        symbolParams.setId("OrderEditor");
        positionTracker.addParams(symbolParams);

        MarketDepthParams aggregatedDepth = new MarketDepthParams();
        aggregatedDepth.setId(AGGREGATED_ORDER_CHANNEL);
        aggregatedDepth.setType(1);
        aggregatedDepth.setInstrument(instrument);
        ordersTracker.request(aggregatedDepth);

        MarketDepthParams singleDepth = new MarketDepthParams();
        singleDepth.setId(SINGLE_ORDER_CHANNEL);
        singleDepth.setType(0);
        singleDepth.setInstrument(instrument);
        ordersTracker.request(singleDepth);

        FundamentalsDataParams fundamentalDataSubscription = new FundamentalsDataParams();
        fundamentalDataSubscription.setId("OrderEditor");
        fundamentalDataSubscription.setInstrument(instrument);
        tradesTracker.subscribe(fundamentalDataSubscription);
    }

    private void unsubscribeTrackers() {
        positionTracker.removeParams("OrderEditor");
        ordersTracker.setScreenToken(SINGLE_ORDER_CHANNEL);
        ordersTracker.setScreenToken(AGGREGATED_ORDER_CHANNEL);
        tradesTracker.unsubscribe("OrderEditor");
    }

    @Override
    public void onShow() {
        super.onShow();

        // Cleared here so that a return from the condition search starts with the flag reset.
        keepListening = false;

        Instrument2 instrument = SymbolExtensionsKt.createSymbol(getOrderModel().getOrderHandler()
                .getSettings()
                .getSymbol());

        getStateView().showState(ScreenState.DEFAULT);

        getApplication().getDataComponent().get(InstrumentRepository.class).addListener(this);
        subscribeOrderTrackers(instrument);
        // The fragment's visitor turns this TitleEvent into the title bar text.
        getEventBus().post(new TitleEvent(this, configResolver.getFormattedSymbol(instrument)));
    }

    @Override
    public void onHide() {
        // The pending submit flow is cancelled before the base hide runs.
        clearSubmitTask();
        super.onHide();

        // While a condition search is open, the instrument listener stays registered with the
        // repository.
        if (!keepListening) {
            getApplication().getDataComponent().get(InstrumentRepository.class).removeListener(this);
        }
        unsubscribeTrackers();
    }

    @Override
    public boolean handle(Visitable visitable) {
        return visitable.accept(eventListener) || super.handle(visitable);
    }

    /**
     * Requires the order node to implement both SideOrder and QuantityOrder. A signum of zero or
     * below selects sell, so a quantity of 0 also sells; the quantity field gets the formatted
     * absolute value. The renderer is notified for the side only if setSell reports a change, and
     * once more after the quantity.
     */
    public void updateQuantity(long quantity) {
        ExecutionNode order = getOrderModel().getStrategy();
        SideOrder baseOrderUpdate = (SideOrder) order;
        if (baseOrderUpdate.setSell(DecimalValue.signum(quantity) <= 0)) {
            getOrderModel().getRenderer().added(order);
        }
        QuantityOrder plainOrderUpdate = (QuantityOrder) order;
        plainOrderUpdate.setQuantity(DecimalValue.format(DecimalValue.abs(quantity)));
        getOrderModel().getRenderer().added(order);
    }

    @Override
    protected OrderPreferencesViewHolder createPreferencesViewHolder(Context context, View itemView, Listener eventDispatcher, OrderViewHolderFactory viewHolderFactory) {
        return new GedikPreferencesViewHolder(context, itemView, eventDispatcher, viewHolderFactory);
    }

    @Override
    protected boolean matchesOrderType(OrderEntryTypeDetails orderEntryTypeTO, OrderEntryTypeDetails preferredOrderTypeTO) {
        // Order types match by BundleUtils.isSameType rather than by equality.
        return BundleUtils.isSameType(orderEntryTypeTO, preferredOrderTypeTO);
    }

    @Override
    protected List<? extends LiveObject> getModels() {
        // The three trackers and the draft item are the live objects this presenter reports as its
        // models.
        return Arrays.asList(new LiveObject[]{
                tradesTracker,
                ordersTracker,
                positionTracker,
                getDraftItem()
        });
    }

}
