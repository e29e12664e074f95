/*
 * Demo login form that prefills the login and uses a demo hint and intro message. It turns on
 * required-field validation and connects the forgot-password view to the sign-up link.
 */
package com.fenvetro.dxmarket.client.ui.auth.login.demo;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.auth.login.commons.GedikLoginFieldsViewHolder;

import unnamed.Listener;
import unnamed.R;

public class GedikDemoLoginFieldsViewHolder extends GedikLoginFieldsViewHolder {

    GedikDemoLoginFieldsViewHolder(Context context, View rootView, Listener listener) {
        super(context, rootView, listener);
    }

    @Override
    protected String getLoginHint() {
        return getString(R.string.demo_login_hint);
    }

    @Override
    protected String getDefaultLogin() {
        // Prefills with the stored demo account value, which DemoLoginController.onLoggedIn
        // writes.
        return getGedikApp().getDataHolderFactory().getDemoAccount().get();
    }

    @Override
    protected View.OnClickListener getForgotPasswordListener() {
        // The forgot-password view therefore opens an external request with no URL, the same
        // action as sign-up.
        return signUpClickListener;
    }

    @Override
    protected int getMessageResId() {
        return R.string.demo_login_message;
    }

    @Override
    protected boolean shouldValidateFields() {
        return true;
    }

}
