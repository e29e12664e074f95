/*
 * Shows one symbol's order book as a bid and an ask depth view, switching between progress,
 * message and content states. Published data goes through convertUpdate, which picks the result
 * whose id matches the symbol; bindData then renders it. Side-data callbacks from both depth views
 * are re-posted as DepthBookEvents on the observer registry. While updates run, the holder also
 * listens to the instrument repository, so selecting an analysis instrument drops it back to
 * progress.
 */
package com.fenvetro.dxmarket.client.ui.feed.tabs.market.depth;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.navigation.BuyDataNavigation;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository;
import com.fenvetro.dxmarket.client.ui.market.depth.DepthBookEvent;
import com.fenvetro.dxmarket.client.ui.market.depth.MarketDepthListener;
import com.fenvetro.dxmarket.client.ui.market.depth.MarketDepthView;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.dxmarket.client.util.extensions.StringExtensionsKt;
import com.fenvetro.mobtr.api.ElementList;

import unnamed.IpoListContainer;
import unnamed.Instrument2;
import unnamed.Listener;
import unnamed.MarketDepthResponseTO;
import unnamed.MarketDepthResultTO;
import unnamed.MarketDepthSideDataTO;
import unnamed.NavigationEvent;
import unnamed.R;

@Deprecated
public abstract class GedikBaseMarketDepthViewHolder extends GenericViewHolder implements InstrumentListener {

    private final View titleView;
    private final MarketDepthView bidDepthView;
    private final MarketDepthView askDepthView;
    /**
     * Result id looked up in a multi-result depth response by findDepth; it is compared with
     * equals, so it must match exactly.
     */
    private final String symbol;

    public GedikBaseMarketDepthViewHolder(Context context, View parentRootView, Listener listener, String symbol) {
        super(context, parentRootView, listener);

        this.symbol = symbol;

        // These abstract getters run inside the superclass constructor, before any subclass field
        // is assigned, so overrides must return constants or other values that need no subclass
        // state.
        titleView = ViewUtils.findView(parentRootView, getTitleViewId());
        bidDepthView = (MarketDepthView) ViewUtils.findView(parentRootView, getBidDepthViewId());
        askDepthView = (MarketDepthView) ViewUtils.findView(parentRootView, getAskDepthViewId());
        // Inside the anonymous class, this refers to the listener object, so each posted
        // DepthBookEvent carries the listener as its source, not this holder.
        bidDepthView.setListenerDelegate(new MarketDepthListener() {
            @Override
            public void onMarketDepthSideData(MarketDepthSideDataTO data, boolean merged, boolean truncated) {
                getObserverRegistry().post(new DepthBookEvent(this, data, merged, truncated));
            }
        });
        askDepthView.setListenerDelegate(new MarketDepthListener() {
            @Override
            public void onMarketDepthSideData(MarketDepthSideDataTO data, boolean merged, boolean truncated) {
                getObserverRegistry().post(new DepthBookEvent(this, data, merged, truncated));
            }
        });

        // The title view is registered as the content view for state switching, not the depth
        // views; the progress and message views are found by shared ids under the same root.
        getBindings().getViews().setContentView(titleView);
        getBindings().getViews().setProgressView(ViewUtils.findView(parentRootView, R.id.state_progress));
        getBindings().getViews().setErrorView((TextView) ViewUtils.findView(parentRootView, R.id.state_message));
    }

    @Override
    public void bindData(Object data) {
        // The cast accepts null, and render turns null into the progress state.
        render((MarketDepthResultTO)data);
    }

    @Override
    protected Object convertUpdate(Object pubData) {
        // This can call render(null) as a side effect when the payload is null or has no entry for
        // the symbol.
        return resolveData(pubData);
    }

    protected abstract Integer getTitleViewId();

    protected abstract Integer getBidDepthViewId();

    protected abstract Integer getAskDepthViewId();

    /**
     * The checks run in order. Null gives progress. Any non-default error outranks data: two codes
     * get their own states and every other code gives EMPTY. A book with no rows is EMPTY only if
     * neither view shows a total quantity. Otherwise both sides are bound and content is shown.
     * For example, error code error_unauthorized gives the sign-in message with openSignUp as its
     * action.
     */
    public void render(MarketDepthResultTO depth) {
        if (depth == null) {
            setState(DepthState.PROGRESS);
            return;
        }
        if (!depth.getErrorTO().isDefault()) {
            if ("error_insufficient_permissions".equals(depth.getErrorTO().getErrorCode())) {
                setState(DepthState.INSUFFICIENT_PERMISSIONS);
            } else if ("error_unauthorized".equals(depth.getErrorTO().getErrorCode())) {
                setState(DepthState.UNAUTHORIZED);
            } else {
                setState(DepthState.EMPTY);
            }
            return;
        }
        // Rows on both sides can be empty while either view shows a total quantity; in that case
        // the book is still rendered.
        if (depth.getBidSide().isEmpty() && depth.getAskSide().isEmpty() && !bidDepthView.isTotalQuantityShown() && !askDepthView.isTotalQuantityShown()) {
            setState(DepthState.EMPTY);
            return;
        }
        renderDepths(depth);
        setState(DepthState.VISIBLE);
    }

    protected void renderDepths(MarketDepthResultTO depth) {
        // Both views receive the same combined total. For example, a bid total of 300 and an ask
        // total of 200 pass 500 to each side, not each side's own total.
        long totalQuantity = depth.getBidMetrics().getTotalSize() + depth.getAskMetrics().getTotalSize();
        bidDepthView.bind(IpoListContainer.create(depth.getBidSide(), MarketDepthSideDataTO.class), depth.getBidMetrics(), totalQuantity);
        askDepthView.bind(IpoListContainer.create(depth.getAskSide(), MarketDepthSideDataTO.class), depth.getAskMetrics(), totalQuantity);
    }

    /**
     * A null payload shows progress and returns null. A depth response returns the entry for the
     * symbol and shows progress if there is none. Any other type returns null and leaves the state
     * unchanged.
     */
    protected MarketDepthResultTO resolveData(Object pubData) {
        if (pubData == null) {
            showLoading();
            return null;
        } else if (pubData instanceof MarketDepthResponseTO) {
            MarketDepthResultTO depth = findDepth((MarketDepthResponseTO) pubData, symbol);
            if (depth == null) {
                showLoading();
            }
            return depth;
        } else {
            return null;
        }
    }

    @Override
    protected void onStartUpdate() {
        super.onStartUpdate();
        // Registration lasts only while updates run, and onStopUpdate removes it again.
        getDxApplication().getDataComponent().get(InstrumentRepository.class).addListener(this);
    }

    @Override
    protected void onStopUpdate() {
        super.onStopUpdate();
        getDxApplication().getDataComponent().get(InstrumentRepository.class).removeListener(this);
    }

    private void showLoading() {
        render(null);
    }

    /**
     * Scans linearly and returns the first result with a matching id, or null when nothing matches
     * or the list is empty. Every element is cast to MarketDepthResultTO.
     */
    private static MarketDepthResultTO findDepth(MarketDepthResponseTO response, String symbol) {
        ElementList results = response.getResult();
        for (int i = 0; i < results.size(); i++) {
            MarketDepthResultTO result = (MarketDepthResultTO) results.get(i);
            if (result.getResultId().equals(symbol))
                return result;
        }
        return null;
    }

    /**
     * The three message states share one branch; both the text and the tap action are derived from
     * the state.
     */
    private void setState(DepthState state) {
        switch (state){
            case PROGRESS:
                getBindings().showProgress();
                break;
            case VISIBLE:
                getBindings().showContent();
                break;
            case EMPTY:
            case UNAUTHORIZED:
            case INSUFFICIENT_PERMISSIONS:
                getBindings().showMessage(getStateMessage(state), getStateAction(state));
                break;
        }
    }

    /**
     * Always returns a non-null Runnable. UNAUTHORIZED gets sign-up, and INSUFFICIENT_PERMISSIONS
     * gets the buy-data screen only when buying is enabled. Everything else gets the shared
     * emptyAction.
     */
    private Runnable getStateAction(DepthState state) {
        switch (state) {
            case UNAUTHORIZED:
                return () -> openSignUp();
            case INSUFFICIENT_PERMISSIONS:
                if (getDxApplication().getConfig().getMarketDataSettings().isBuyDataAvailable()) {
                    return () -> openScreen();
                }
                // no action when buying data is unavailable
            default:
                return emptyAction;
        }
    }

    private void openScreen() {
        getDxApplication().createNavigation().navigate(new BuyDataNavigation());
    }

    private void openSignUp() {
        // Requests sign-up by posting a navigation event with a screen key, whereas openScreen
        // navigates through the application directly.
        getObserverRegistry().post(new NavigationEvent(this, ".auth_root_screen_sign_up"));
    }

    /**
     * Each message is built from string resources with one part highlighted by highlightPart. The
     * buy-data check repeats the one in getStateAction, so the highlighted buy-data text and its
     * action appear together. PROGRESS and VISIBLE throw, and setState never requests them.
     */
    private CharSequence getStateMessage(DepthState state) {
        switch (state) {
            case EMPTY:
                String marketDepth = getString(R.string.market_depth_empty);
                return StringExtensionsKt.highlightPart(getContext(), getString(R.string.market_depth_empty), marketDepth);
            case UNAUTHORIZED:
                String signIn = getString(R.string.market_depth_sign_in);
                return StringExtensionsKt.highlightPart(getContext(), getString(R.string.market_depth_unauthorized), signIn);
            case INSUFFICIENT_PERMISSIONS:
                if (getDxApplication().getConfig().getMarketDataSettings().isBuyDataAvailable()) {
                    String buyData = getString(R.string.market_depth_buy_data);
                    return StringExtensionsKt.highlightPart(getContext(), getString(R.string.market_depth_insufficient_permissions), buyData);
                }
                // With buy data disabled, this is plain text with no highlight, which matches the
                // no-op action.
                return getString(R.string.market_depth_insufficient_permissions);
            default:
                throw new IllegalArgumentException("Error message cannot be provided for " + state);
        }
    }

    /**
     * The next render replaces this progress state; the other two selection callbacks leave the
     * state unchanged.
     */
    @Override
    public void onAnalysisInstrumentSelected(Instrument2 instrument) {
        setState(DepthState.PROGRESS);
    }

    @Override
    public void onTradableInstrumentSelected(Instrument2 instrument) {
    }

    @Override
    public void onConditionInstrumentSelected(Instrument2 instrument) {

    }

    private enum DepthState {
        PROGRESS,
        EMPTY,
        VISIBLE,
        UNAUTHORIZED,
        INSUFFICIENT_PERMISSIONS
    }

    /**
     * A shared no-op passed to showMessage when a message state has no action.
     */
    private static final Runnable emptyAction = () -> {
    };

}
