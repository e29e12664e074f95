/*
 * Shows the login-type choice. The base fragment inflates login_select_fragment and drives the
 * single GedikSelectLoginTypeViewHolder built over it, with this fragment as its listener.
 */
package com.fenvetro.dxmarket.client.ui.auth.login.select;

import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;

import unnamed.AppResources;
import unnamed.BaseControllerFragment;

/**
 * First login screen: picks the member or viewer login.
 */
public class LoginSelectFragment extends BaseControllerFragment {

    @Override
    protected int getLayoutResource() {
        return AppResources.layout.login_select_fragment;
    }

    @Override
    protected GenericViewHolder[] createControllers(View view) {
        return new GenericViewHolder[]{new GedikSelectLoginTypeViewHolder(getContext(), view, this)};
    }
}
