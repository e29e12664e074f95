package com.fenvetro.dxmarket.client.ui.auth.login.demo;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.dxmarket.client.net.address.ServerAddressDataHolder;
import com.fenvetro.dxmarket.client.ui.auth.login.GedikServerSelectionViewHolder;
import com.fenvetro.dxmarket.client.ui.auth.login.commons.BaseLoginController;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;

import unnamed.R;

/**
 *
 * Demo presenter.
 *
 */
public class DemoLoginController extends BaseLoginController {

    DemoLoginController(Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    @Override
    protected GenericViewHolder[] createComponents(View contentView) {
        // Each holder wires its listeners in its constructor, so all of them attach to the same
        // content view here.
        return new GenericViewHolder[]{
                new GedikDemoLoginFieldsViewHolder(getContext(), contentView, this),
                new GedikServerSelectionViewHolder(getContext(), contentView, this),
                new GedikDemoSignUpButtonViewHolder(getContext(), contentView, this)
        };
    }

    @Override
    protected void onLoggedIn(String login) {
        // The login is stored as the demo account value, which the demo login field later shows
        // as its default login.
        getApplication().getDataHolderFactory().getDemoAccount().set(login);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Runs after super.onShow, so the server address listener is already registered when the
        // "demo" address is delivered.
        getData(ServerAddressDataHolder.class).deliverAddress("demo", getEventBus());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.demo_login;
    }
}
