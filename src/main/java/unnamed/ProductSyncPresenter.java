/*
 * Keeps the product screen in sync by joining two asynchronous answers: the store inventory
 * arriving through onProductDetails, and the internal product list arriving through dataChanged
 * and visitProducts. requestProducts clears both caches and fires both requests.
 * tryDeliverProducts returns early until both caches are filled. Then, on a full sync, it reports
 * owned purchases to the internal system, builds the item list and hands it to the view. A receipt
 * update response ends the full-sync phase. A completed purchase starts a new full sync, at once
 * or, in restore mode, after the next delivery.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.client.ui.data.BuyDataItem;
import com.fenvetro.dxmarket.client.ui.data.BuyDataTextParser;
import com.fenvetro.dxmarket.client.ui.feed.tabs.markets.depth.DepthPeriod;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;
import com.fenvetro.dxmarket.client.util.AppLogger;
import com.fenvetro.dxmarket.client.util.LiveObjectListener;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ProductSyncPresenter extends LiveObjectListener implements ResponseVisitor, BillingListener {
    /**
     * Keyed by SKU id in a TreeMap, so built product lists come out in ascending SKU order. The
     * same key set is what the store is asked about.
     */
    final Map<String, PurchaseHelper.MarketSpec> productSpecs = new TreeMap<>();
    private final GedikBaseApplication application;
    private final AppLogger logger;
    private final PurchaseClient gateway;
    private final BuyDataTextParser productStore;
    /**
     * Never null after the constructor, because setView swaps null for a no-op listener.
     */
    private PurchaseListener view;
    /**
     * Chooses in-app or subscription purchases, and whether the internal filter request excludes
     * them or includes only them.
     */
    private boolean restoreMode = false;
    /**
     * Set by every full sync and cleared when a receipt update response arrives. While it is set,
     * each delivery also reports owned purchases.
     */
    private boolean fullSyncRequested = false;
    /**
     * Null means this half of the current sync has not arrived yet; tryDeliverProducts needs both
     * caches to be non-null.
     */
    private BillingInventory ownedPurchases = null;
    private Map<String, ProductTO> internalProducts = null;
    /**
     * Run after each delivery that reaches the view. Restore mode installs a one-shot action here
     * after a purchase.
     */
    private Runnable onReady = null;

    /**
     * restoreMode is unboxed here, so a null argument throws NullPointerException.
     */
    public ProductSyncPresenter(GedikBaseApplication application, PurchaseClient gateway, AppLogger logger, Boolean restoreMode) {
        this.application = application;
        this.logger = logger;
        this.gateway = gateway;
        this.gateway.setListener(this);
        this.productStore = new BuyDataTextParser();
        this.restoreMode = restoreMode;
        getAnalytics().addListener(this);
        setView(null);

        registerProductSpecs(application);
    }

    /**
     * Maps each configured SKU to its instrument group and period. If two settings return the same
     * id, the later put wins.
     */
    private void registerProductSpecs(GedikBaseApplication application) {
        CommonSettings commonSettings = SubscriptionSkuHolder.getSkus();

        productSpecs.put(commonSettings.getWeekStocksLevel1Plus(), new PurchaseHelper.MarketSpec(InstrumentType.STOCKS_GROUP, DepthPeriod.WEEKLY));
        productSpecs.put(commonSettings.getWeekStocksLevel2(), new PurchaseHelper.MarketSpec(InstrumentType.STOCKS_GROUP, DepthPeriod.WEEKLY));
        productSpecs.put(commonSettings.getWeekDerivativesLevel1Plus(), new PurchaseHelper.MarketSpec(InstrumentType.DERIVATIVES_GROUP, DepthPeriod.WEEKLY));
        productSpecs.put(commonSettings.getWeekDerivativesLevel2(), new PurchaseHelper.MarketSpec(InstrumentType.DERIVATIVES_GROUP, DepthPeriod.WEEKLY));

        productSpecs.put(commonSettings.getMonthStocksLevel1Plus(), new PurchaseHelper.MarketSpec(InstrumentType.STOCKS_GROUP, DepthPeriod.MONTHLY));
        productSpecs.put(commonSettings.getMonthStocksLevel2(), new PurchaseHelper.MarketSpec(InstrumentType.STOCKS_GROUP, DepthPeriod.MONTHLY));
        productSpecs.put(commonSettings.getMonthStocksLevel2Plus(), new PurchaseHelper.MarketSpec(InstrumentType.STOCKS_GROUP, DepthPeriod.MONTHLY));
        productSpecs.put(commonSettings.getMonthDerivativesLevel1Plus(), new PurchaseHelper.MarketSpec(InstrumentType.DERIVATIVES_GROUP, DepthPeriod.MONTHLY));
        productSpecs.put(commonSettings.getMonthDerivativesLevel2(), new PurchaseHelper.MarketSpec(InstrumentType.DERIVATIVES_GROUP, DepthPeriod.MONTHLY));
        productSpecs.put(commonSettings.getMonthDerivativesLevel2Plus(), new PurchaseHelper.MarketSpec(InstrumentType.DERIVATIVES_GROUP, DepthPeriod.MONTHLY));
        productSpecs.put(commonSettings.getMonthEodba(), new PurchaseHelper.MarketSpec(InstrumentType.STOCKS_GROUP, DepthPeriod.MONTHLY));
        productSpecs.put(commonSettings.getMonthRtba(), new PurchaseHelper.MarketSpec(InstrumentType.STOCKS_GROUP, DepthPeriod.MONTHLY));
        productSpecs.put(commonSettings.getWeekMixedLevel1(), new PurchaseHelper.MarketSpec(InstrumentType.ALL, DepthPeriod.WEEKLY));
        productSpecs.put(commonSettings.getMonthMixedLevel1(), new PurchaseHelper.MarketSpec(InstrumentType.ALL, DepthPeriod.MONTHLY));
    }

    public void requestFullSync() {
        logMessage("Full sync requested");

        fullSyncRequested = true;
        requestProducts();
    }

    /** The main screen refreshes the products and owned purchases on each start. */
    public void refresh() {
        requestFullSync();
    }

    /** Every billing client (re)connection syncs again. */
    public void connect() {
        registerConnectionCallback();
    }

    public void setOnReady(Runnable onReady) {
        this.onReady = onReady;
    }

    /**
     * Both caches are reset before either request is fired, so a delivery cannot mix a fresh
     * answer with one from the previous sync. The store is asked about every SKU in productSpecs,
     * with no activity passed.
     */
    private void requestProducts() {
        logMessage("Products requested");

        getView().onReady();

        internalProducts = null;
        ownedPurchases = null;

        getBillingConfig().submit();
        getAnalytics().request();

        String productType = application.getSettings().getBillingSettings().getProductType();
        gateway.launchPurchase(null, productType, new ArrayList<String>(productSpecs.keySet()));
    }

    /**
     * The payload carries the current login and domain, which isPurchaseOwnedByUser later reads
     * back to tie the purchase to this user.
     */
    public void purchaseItem(AppCompatActivity activity, int requestCode, BuyDataItem item) {
        logMessage("Purchasing item: " + item.getId());

        gateway.launchSubscription(activity, requestCode, item, PurchaseHelper.createPayload(application));
    }

    /**
     * The hosting activity must forward its results here so the gateway can finish a flow started
     * by purchaseItem with the same request code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        gateway.handleActivityResult(requestCode, resultCode, data);
    }

    private void tryDeliverProducts() {
        // Whichever answer arrives second passes this check and triggers the delivery.
        if (ownedPurchases == null || internalProducts == null) {
            return;
        }

        String productType = application.getSettings().getBillingSettings().getProductType();

        // Example: in restore mode with two owned in-app purchases, both are sent to the internal
        // system with exclude. Otherwise owned subscriptions are sent with includeOnly. An empty
        // list sends nothing.
        if (fullSyncRequested) {
            ElementList internalPurchaseList;

            if (restoreMode) {
                internalPurchaseList = PurchaseHelper.getOwnedInApp(application, ownedPurchases, productType);
            } else {
                internalPurchaseList = PurchaseHelper.getOwnedSubscriptions(application, ownedPurchases, productType);
            }

            logMessage("[Data fetched] fullSyncRequested=" + fullSyncRequested + " pending items count=" + internalPurchaseList.size());

            if (internalPurchaseList.size() > 0) {
                if (restoreMode) {
                    new FilterRequestFactory(new ConnectionHelper(getContext()), this).exclude(internalPurchaseList).start();
                } else {
                    new FilterRequestFactory(new ConnectionHelper(getContext()), this).includeOnly(internalPurchaseList).start();
                }
            }
        }

        List<BuyDataItem> products = PurchaseHelper.buildProductList(
                application,
                productSpecs,
                ownedPurchases,
                internalProducts,
                productStore,
                getBillingConfig().getRequest(),
                productType,
                logger
        );

        logMessage("[Data fetched] fullSyncRequested=" + fullSyncRequested + " products count=" + products.size());

        getView().onProductsLoaded(products);

        // onReady is not cleared here, so an action set by a caller runs after every later
        // delivery too.
        if (this.onReady != null) {
            this.onReady.run();
        }
    }

    @Override
    public void visitError(ErrorDetails errorTO) {
        logMessage("Fetching products from internal system failed: " + errorTO.getMessage());
        getView().onRestoreError(errorTO);
    }


    /**
     * Indexes internal products by identifier; if an identifier repeats, the last one in the list
     * is kept.
     */
    @Override
    public void visitProducts(ElementList productList) {
        logMessage("Products successfully fetched from internal system. Total count=" + productList.size());

        internalProducts = new HashMap<>();
        for (int i = 0; i < productList.size(); i++) {
            ProductTO product = (ProductTO) productList.get(i);
            internalProducts.put(product.getProductIdentifier(), product);
        }

        tryDeliverProducts();
    }

    @Override
    public void onFailure(int code) {
        logMessage("Fetching products from GP failed: " + BillingErrors.describe(code));

        getView().onErrorCode(code);
    }

    /**
     * Logs the counts per purchase type and the number of SKU details, then caches the inventory.
     */
    @Override
    public void onProductDetails(BillingInventory inventory) {
        logMessage("Products successfully fetched from GP. Owned[subs]:" + inventory.getProductIdsByType("subs").size() + " Owned[inapp]:"
                + inventory.getProductIdsByType("inapp").size() + " Available:" + inventory.getSkuDetailsMap().size());

        ownedPurchases = inventory;

        tryDeliverProducts();
    }

    @Override
    public void onPurchase(Purchase info) {
        logMessage("Purchase successfully finished in GP");

        getView().onPurchaseSuccess(info);

        // Restore mode waits for the next delivery, then clears the one-shot action before posting
        // the full sync 2000 ms later, so it cannot repeat. new Handler() binds to the calling
        // thread's Looper.
        if (restoreMode) {
            setOnReady(new Runnable() {
                @Override
                public void run() {
                    setOnReady(null);

                    ProductSyncPresenter self = ProductSyncPresenter.this;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            self.requestFullSync();
                        }
                    }, 2000);
                }
            });
        } else {
            requestFullSync();
        }
    }

    @Override
    public void onConnected() {
        getView().onPurchasesRestored();
    }

    public void setView(PurchaseListener view) {
        this.view = view != null ? view : PurchaseListener.Companion.getNoOp();
    }

    private PurchaseListener getView() {
        return view;
    }

    private UserInfoCache getBillingConfig() {
        return UserInfoCache.getInstance(application.getServiceLocator());
    }

    private AnalyticsTracker getAnalytics() {
        return AnalyticsTracker.get(application.getServiceLocator());
    }

    private Context getContext() {
        return application;
    }

    /**
     * Product responses go through the visitor to visitProducts or visitError. Receipt responses
     * report a non-default error to the view and in every case end the full-sync phase. Other
     * response types are ignored.
     */
    @Override
    public void dataChanged(LiveObject viewModel) {
        UpdateResponse response = viewModel.getRecord();

        if (response instanceof ProductsResponseTO) {
            ((ProductsResponseTO) response).accept(this);
        } else if (response instanceof UpdateReceiptResponseTO) {
            ErrorDetails errorTO = ((UpdateReceiptResponseTO) response).getErrorTO();

            if (!errorTO.isDefault()) {
                // Failure
                logMessage("Internal system purchase FAILED: " + errorTO.getMessage());

                getView().onProductsError(errorTO);
            }

            fullSyncRequested = false;
        }
    }

    private void logMessage(String message) {
        logger.info("PM: " + message);
    }

    public void registerConnectionCallback() {
        if (gateway instanceof RetryRegistrar) {
            RetryRegistrar retryRegistrar = (RetryRegistrar) gateway;
            retryRegistrar.setRetryAction(() -> onBillingConnected());
        }
    }

    /**
     * Matches the Kotlin retry callback's Unit return type; every connection starts a full sync.
     */
    private kotlin.Unit onBillingConnected() {
        logMessage("OnStartBillingClientConnection");

        requestFullSync();
        return null;
    }
}
