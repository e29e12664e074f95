/*
 * Connects the sign-up button on the demo login screen to internal registration through the
 * application's navigation.
 */
package com.fenvetro.dxmarket.client.ui.auth.login.demo;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.navigation.RegistrationRequest;
import com.fenvetro.dxmarket.client.navigation.RegistrationType;
import com.fenvetro.dxmarket.client.ui.generic.GedikSimpleViewHolder;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.Listener;
import unnamed.R;

public class GedikDemoSignUpButtonViewHolder extends GedikSimpleViewHolder {

    public GedikDemoSignUpButtonViewHolder(Context context, View rootView, Listener listener) {
        super(context, rootView, listener);
        // The listener is set once during construction, and this class adds no update handling of
        // its own.
        ViewUtils.findView(rootView, R.id.sign_up_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDxApplication().createNavigation().navigate(new RegistrationRequest(RegistrationType.INTERNAL));
            }
        });
    }
}
