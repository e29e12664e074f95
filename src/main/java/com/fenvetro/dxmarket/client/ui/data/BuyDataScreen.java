/*
 * Runs the buy data screen, which holds a pager of period pages and a retry view. The screen links
 * the billing presenter to both: the presenter gets this screen's fetcher only between onShow and
 * onHide, and each show starts a full sync. Taps that arrive as visitable actions are handled here
 * first, and anything this screen does not handle falls through to the superclass.
 */
package com.fenvetro.dxmarket.client.ui.data;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.fenvetro.dxmarket.client.ui.complete.registration.RegistrationEvent;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.util.RequestKey;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppResources;
import unnamed.CountedAction;
import unnamed.DetailsController;
import unnamed.ProductSyncPresenter;
import unnamed.UserInfoCache;
import unnamed.Visitable;

/**
 * Buy data screen: one page of data packages per period, with a retry view for failed loads. The
 * pages observe their data only while the screen is shown. While shown, the screen is the app's
 * billing presenter's view: the products it joins (store and server) go to the repository, its
 * errors to the retry view, whose button syncs again; a tapped package is bought through the store.
 */
public class BuyDataScreen extends DetailsController {

    /**
     * Both tokens are plain objects, so a component can only tell them apart by identity. They
     * switch the components on when the screen is shown and off when it is hidden.
     */
    public static final Object ON_TOKEN = new Object();
    public static final Object OFF_TOKEN = new Object();

    /** The request code under which the main screen hands the store's result back to billing. */
    private static final int PURCHASE_REQUEST = 3341;

    private final FragmentManager fragmentManager;
    private final GedikBaseApplication app;
    /**
     * The fetcher is created once, and the same instance is handed to the presenter on every show.
     */
    private final ProductsFetcher billingView;

    public BuyDataScreen(Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
        this.app = (GedikBaseApplication) context.getApplicationContext();
        this.billingView = new ProductsFetcher(app, new RequestKey(app, "BuyData")) {
            @Override
            public void onProductsLoaded(List<? extends BuyDataItem> products) {
                // The repository receives a new ArrayList holding the loaded products, not the
                // list the presenter passed in.
                repository().setProducts(new ArrayList<>(products));
            }

            @Override
            public void showDialog(int titleResId, int textResId, boolean positiveButtonAction) {
                // The dialog request goes to the components as a CountedAction. When the retry
                // view sends a CountedAction back, handle starts a new full sync.
                notifyComponents(CountedAction.create(titleResId, textResId, positiveButtonAction));
            }
        };
    }

    private BuyDataRepository repository() {
        // The repository is looked up from the data component on each call rather than kept in a
        // field.
        return app.getDataComponent().get(BuyDataRepository.class);
    }

    private ProductSyncPresenter billing() {
        return app.getBillingManager();
    }

    @Override
    public boolean handle(Visitable action) {
        if (action instanceof CountedAction) { // the retry button
            billing().requestFullSync();
            return true;
        }
        if (action instanceof GedikBuyDataListView.BuyDataListItem) {
            // a live account's holder completes a missing city or address first;
            // one store purchase at a time: the main screen releases the lock with the store's result
            if (repository().shouldShowAdditionalForm(UserInfoCache.getInstance(app.getServiceLocator()).getRequest())) {
                // When the extra form is needed, only the registration event is posted and nothing
                // is bought.
                getEventBus().post(new RegistrationEvent(this));
            } else if (repository().blockGooglePlay()) {
                // The screen's context must be an AppCompatActivity, or this cast throws
                // ClassCastException.
                billing().purchaseItem((AppCompatActivity) getContext(), PURCHASE_REQUEST,
                        ((GedikBuyDataListView.BuyDataListItem) action).getItem());
            }
            return true;
        }
        // Actions that are neither the retry button nor a list item go to the superclass.
        return super.handle(action);
    }

    @Override
    protected int getLayoutId() {
        return AppResources.layout.buy_data_screen;
    }

    @Override
    protected GenericViewHolder[] createComponents(View contentView) {
        return new GenericViewHolder[]{
                new GedikBuyDataFragmentPagerViewHolder(getContext(), fragmentManager, contentView, this),
                new GedikBuyDataRetryViewHolder(getContext(), contentView, this)
        };
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The components are switched on before the presenter gets this view and syncs, so
        // whatever the sync reports reaches components that are already listening.
        notifyComponents(ON_TOKEN);
        billing().setView(billingView);
        billing().requestFullSync();
    }

    @Override
    protected void onHide() {
        notifyComponents(OFF_TOKEN);
        // This undoes onShow in reverse order, so results that arrive after the screen is hidden
        // no longer reach this fetcher.
        billing().setView(null);
        super.onHide();
    }
}
