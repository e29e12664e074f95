/*
 * Shows a user's address, city and session TTL, and on save posts a UserSettingsEvent with the
 * values of the fields that are shown. The address and city panels are visible only when client
 * settings enable addresses, and the TTL panel only in extended mode. Hidden fields are skipped in
 * validation and sent as null. The TTL text is never typed; the decrease and increase buttons
 * replace it with a value rounded by the shared minutes formatter. Updates pass through
 * convertUpdate, which keeps only UserInfoResponse objects, and reach bind through bindData.
 */
package com.fenvetro.dxmarket.client.ui.settings.user;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.FieldValidator;
import com.fenvetro.dxmarket.client.ui.misc.TextInputValidator;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.AppResources;
import unnamed.Listener;
import unnamed.MinutesFormat;
import unnamed.UserInfoResponse;

public class SettingsViewHolder extends GenericViewHolder {

    private final TextInputValidator addressPanel;
    private final TextInputValidator cityPanel;
    private final TextView sessionTtlView;


    /**
     * Set after the superclass constructor returns, so getDxApplication can be called here.
     * isFieldValid and applyFormat both use it.
     */
    private MinutesFormat formatter = getDxApplication().getRootModule().getMinutesFormat();

    public SettingsViewHolder(final Context context, View parent, Listener expLayout) {
        super(context, parent, expLayout);
        addressPanel = new TextInputValidator(context, parent, AppResources.R_id.address_panel, FieldValidator.requiredValidator);
        cityPanel = new TextInputValidator(context, parent, AppResources.R_id.city_panel, FieldValidator.requiredValidator);
        final View sessionTtlPanel = ViewUtils.findView(parent, AppResources.R_id.session_ttl_panel);
        sessionTtlView = (TextView) ViewUtils.findView(parent, AppResources.R_id.session_ttl_value);

        //visibility provided by client settings
        ViewUtils.setVisibleState(addressPanel.getView(), getDxApplication().getClientSettings().isAddressEnabled());
        ViewUtils.setVisibleState(cityPanel.getView(), getDxApplication().getClientSettings().isAddressEnabled());
        ViewUtils.setVisibleState(sessionTtlPanel, getDxApplication().getClientSettings().isExtendedMode());

        ViewUtils.findView(parent, AppResources.R_id.save_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The &= evaluates both panel checks even when the city check fails. The TTL check
                // uses && and is skipped once either panel has failed.
                boolean allValid = isPanelValid(cityPanel);
                allValid &= isPanelValid(addressPanel);
                allValid = allValid && isFieldValid(sessionTtlPanel);
                if (allValid) {
                    // Hidden panels give null for address or city, and a hidden TTL panel gives a
                    // null TTL. The screen's handler leaves null values out of the request.
                    getObserverRegistry().post(
                            new UserSettingsEvent(SettingsViewHolder.this,getPanelValue(addressPanel),getPanelValue(cityPanel),
                            sessionTtlPanel.getVisibility() == View.VISIBLE ? sessionTtlView.getText().toString() : null));
                }
            }});

        ViewUtils.findView(parent, AppResources.R_id.session_ttl_decrease).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFormat(sessionTtlView, false);
            }
        });
        ViewUtils.findView(parent, AppResources.R_id.session_ttl_increase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFormat(sessionTtlView, true);
            }
        });

    }

    /**
     * The visibility of the passed panel decides whether the check runs, but the text checked is
     * always sessionTtlView's. A hidden panel counts as valid.
     */
    private boolean isFieldValid(View field) {
        if (field.getVisibility() == View.VISIBLE) {
            return formatter.isValid(sessionTtlView.getText().toString());
        }
        return true;
    }

    /**
     * A hidden panel passes without calling validate, so a disabled address feature never blocks
     * saving.
     */
    private boolean isPanelValid(TextInputValidator panel) {
        if (panel.getView().getVisibility() == View.VISIBLE) {
            return panel.validate();
        } else {
            return true;
        }
    }


    /**
     * Returns null rather than the text of a hidden panel, so the posted event carries no value
     * for that field.
     */
    private String getPanelValue(TextInputValidator panel) {
        if (panel.getView().getVisibility() == View.VISIBLE) {
            return panel.getText();
        } else {
            return null;
        }
    }

    /**
     * The formatter rounds the current text up when increase is true and down otherwise. The
     * result replaces the text, and each press starts from the value the last one produced.
     */
    private void applyFormat(TextView ttlView, boolean increase) {
        String formattedTtl = formatter.roundMinutes(ttlView.getText().toString(), increase);
        ttlView.setText(formattedTtl);
    }

    @Override
    public void bindData(Object data) {
        bind((UserInfoResponse) data);
    }

    /**
     * Overwrites all three fields with the response values; UserInfoResponse's lookupUserData
     * supplies address and city under the keys ADDRESS and CITY.
     */
    public void bind(UserInfoResponse response) {
        addressPanel.getEditText().setText(response.lookupUserData("ADDRESS"));
        cityPanel.getEditText().setText(response.lookupUserData("CITY"));
        sessionTtlView.setText(getSessionTtl(response));
    }

    /**
     * Falls back to "240" (60 * 4) when the response has no SESSION_TTL value.
     */
    private String getSessionTtl(UserInfoResponse response){
        String totalTtls = response.lookupUserData("SESSION_TTL");
        if(totalTtls == null ){
            totalTtls = String.valueOf(60* 4);
        }
        return totalTtls;
    }


    @Override
    protected Object convertUpdate(Object model) {
        return toModel(model);
    }

    /**
     * Anything other than a UserInfoResponse becomes null.
     */
    protected UserInfoResponse toModel(Object model) {
        if (model instanceof UserInfoResponse) {
            return (UserInfoResponse) model;
        }
        return null;
    }
}
