/*
 * Lists the user's accounts in a spinner and posts the chosen account's id as an IndexedValueNode
 * whenever the selection changes. Data passes through convertUpdate, which keeps only
 * AccountsResponse objects, and reaches showAccounts. showAccounts fills the adapter, selects the
 * application's current account and enables the spinner only when more than one account exists. In
 * the collapsed row the arrow shows only while the spinner is enabled, and outside extended mode a
 * hidden-account text replaces the title. Dropdown rows mark the selected account with a check and
 * pull the spinner's selection back to the application's selected account.
 */
package com.fenvetro.dxmarket.client.ui.side;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GedikGenericViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.DropdownItemAdapter;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import java.util.ArrayList;

import unnamed.Account;
import unnamed.AccountsResponse;
import unnamed.AppResources;
import unnamed.IndexedValueNode;
import unnamed.Listener;

class AccountSpinnerViewHolder extends GedikGenericViewHolder {

    private final Spinner accountSpinner;
    private final DropdownItemAdapter<Account> accountAdapter;

    @Override
    public void bindData(Object data) {
        showAccounts((AccountsResponse) data);
    }

    @Override
    protected Object convertUpdate(Object model) {
        return toAccountsModel(model);
    }

    AccountSpinnerViewHolder(Context context, View parent, Listener expLayout) {
        super(context, parent, expLayout);

        // The adapter is created before accountSpinner is assigned. Its row methods read the field
        // only when rows are drawn, which is after the spinner is found below.
        accountAdapter = new DropdownItemAdapter<Account>(context, new ArrayList<Account>()) {
            @Override
            protected String getItemTitle(Account item) {
                return getDxApplication().getAccountFormatter().format(item);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates the row layout once, keeps its views in an ItemHolder stored as the
                // tag, and reuses both when the spinner passes back a convertView.
                ItemHolder holder;
                if (convertView == null) {
                    convertView = getInflater().inflate(AppResources.R_layout.account_spinner_item, parent, false);
                    holder = new ItemHolder(
                            (TextView) ViewUtils.findView(convertView, AppResources.R_id.account_title),
                            (ImageView) ViewUtils.findView(convertView, AppResources.R_id.account_arrow));

                    convertView.setTag(holder);
                } else {
                    holder = (ItemHolder) convertView.getTag();
                }

                // The arrow is hidden while the spinner is disabled, which showAccounts does when
                // there is one account or none.
                holder.icon.setVisibility(!accountSpinner.isEnabled() ? View.GONE : View.VISIBLE);
                // Outside extended mode a placeholder text is shown instead of the account title
                holder.label.setText(getDxApplication().getClientSettings().isExtendedMode() ? getItemTitle(getItem(position)) : getDxApplication().getClientSettings().getAccountLabels().getHiddenAccountText());

                return convertView;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                ItemHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(AppResources.R_layout.account_dropdown_item, parent, false);
                    holder = new ItemHolder(
                            (TextView) ViewUtils.findView(convertView, AppResources.R_id.account_title),
                            (ImageView) ViewUtils.findView(convertView, AppResources.R_id.account_check));

                    convertView.setTag(holder);
                } else {
                    holder = (ItemHolder) convertView.getTag();
                }

                holder.label.setText(getItemTitle(getItem(position)));
                // INVISIBLE rather than GONE keeps the check's space, so titles line up whether or
                // not the row is the selected account.
                holder.icon.setVisibility(
                        getDxApplication().getAccountEvents().getSelectedAccountId() == getItem(position).getId()
                                ? View.VISIBLE
                                : View.INVISIBLE);

                // If the spinner's selected item does not have the application's selected id,
                // every item is scanned and the spinner moves to the matching position. For
                // example, with id 7 at position 2 and position 0 selected, it calls
                // setSelection(2). The loop does not stop at a match.
                if (accountSpinner != null &&
                        ((Account) accountSpinner.getSelectedItem()).getId() !=
                                getDxApplication().getAccountEvents().getSelectedAccountId()) {
                    for (int i = 0; i < getCount(); i++) {
                        if (getItem(i).getId() == getDxApplication().getAccountEvents().getSelectedAccountId()) {
                            accountSpinner.setSelection(i);
                        }
                    }
                }

                return convertView;
            }
        };
        accountSpinner = (Spinner) ViewUtils.findView(parent, AppResources.R_id.account_spinner);
        accountSpinner.setAdapter(accountAdapter);
        accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the account from the adapter at the selected position and posts only its
                // id.
                Account item = (Account) parent.getAdapter().getItem(position);
                getObserverRegistry().post(new IndexedValueNode(this, item.getId()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }


    /**
     * setItems runs first, so the positions scanned below match the adapter's rows. The scan stops
     * at the first account whose id equals the selected id. For example, with three accounts and
     * the selected one at index 1, it calls setSelection(1) and enables the spinner because 3 > 1.
     * A single account leaves the spinner disabled.
     */
    public void showAccounts(AccountsResponse response) {
        accountAdapter.setItems(response.getAccounts());
        int selectedAccountId = getDxApplication().getAccountEvents().getSelectedAccountId();
        for (int i = 0; i < response.getAccounts().size(); i++) {
            if (((Account) response.getAccounts().get(i)).getId() == (selectedAccountId)) {
                accountSpinner.setSelection(i);
                break;
            }
        }
        accountSpinner.setEnabled(response.getAccounts().size() > 1);
    }

    /**
     * Anything other than an AccountsResponse becomes null.
     */
    protected AccountsResponse toAccountsModel(Object model) {
        if (model instanceof AccountsResponse) {
            return (AccountsResponse) model;
        } else {
            return null;
        }
    }

    /**
     * Holds a row's views: the title, and an icon that is the arrow in the collapsed row and the
     * check in dropdown rows.
     */
    private static class ItemHolder {
        private TextView label;
        private ImageView icon;

        private ItemHolder(TextView label, ImageView icon) {
            this.label = label;
            this.icon = icon;
        }
    }
}
