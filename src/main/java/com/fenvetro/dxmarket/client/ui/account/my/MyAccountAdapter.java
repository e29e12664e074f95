/*
 * Drives the account screen by supplying the AccountItem model and creating the two view holders
 * over the shared root view. It pushes a freshly fetched AccountItem through dataChanged when the
 * instrument type changes, when the screen resumes, or when the selected account changes while the
 * screen is shown. The selected-account listener is added in onShow and removed in onHide, so
 * those events are handled only while the screen is visible.
 */
package com.fenvetro.dxmarket.client.ui.account.my;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.fenvetro.dxmarket.client.ui.account.GedikAccountDataHolder;
import com.fenvetro.dxmarket.client.ui.account.commons.AccountNameViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.LoadingPresenter;

import unnamed.AccountEvents;
import unnamed.AccountItem;
import unnamed.LiveObject;
import unnamed.AppDetailsController;
import unnamed.AppResources;
import unnamed.FormattingApi;

public class MyAccountAdapter extends AppDetailsController implements AccountEvents.SelectedAccountListener {

    private final LoadingPresenter helper;

    @Override
    protected LiveObject getPrimaryModel() {
        return buildAccountData();
    }

    MyAccountAdapter(Context context, LifecycleOwner lifecycleOwner) {
        super(context);
        // The presenter is given this controller and is handed back by getLoadingCallback.
        helper = new LoadingPresenter(context, this);
        // Observed through lifecycleOwner, so instrument type changes arrive according to that
        // owner's lifecycle, separately from onShow and onHide.
        getBaseApplication().getDataComponent().get(GedikAccountDataHolder.class)
                .instrumentTypeChanged.observe(lifecycleOwner, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                dataChanged(buildAccountData());
            }
        });
    }

    @Override
    protected GenericViewHolder[] createComponents(View rootView) {
        // Passed to the account view holder, which formats amount digits with it.
        FormattingApi formattingApi = getBaseApplication().getRootModule().getDefaultChartCache();
        return new GenericViewHolder[]{
                new GedikMyAccountViewHolder(getContext(), rootView, this, formattingApi),
                new AccountNameViewHolder(getContext(), rootView, this)
        };
    }

    protected AccountItem buildAccountData() {
        // Each refresh path calls this again instead of keeping a field, so the item is fetched
        // from the service locator at that moment.
        return AccountItem.getOrCreate(getBaseApplication().getServiceLocator());
    }

    @Override
    public LoadingPresenter getLoadingCallback() {
        return helper;
    }

    @Override
    protected int getLayoutId() {
        return AppResources.layout.my_account;
    }

    @Override
    protected void onShow() {
        super.onShow();
        getBaseApplication().getAccountEvents().addListener(this);
    }

    @Override
    protected void onHide() {
        super.onHide();
        getBaseApplication().getAccountEvents().removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        dataChanged(buildAccountData());
    }

    @Override
    public void onSelectedAccountChanged(int accountId) {
        dataChanged(buildAccountData());
    }
}
