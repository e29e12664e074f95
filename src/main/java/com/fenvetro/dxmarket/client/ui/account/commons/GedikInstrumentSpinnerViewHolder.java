/*
 * Shows a spinner of the instrument groups the current account may use on one screen, plus an
 * optional summary line, and stores the user's pick in the shared GedikAccountDataHolder under
 * that screen. convertUpdate picks the current account out of a positions, orders or accounts
 * response. bindData then rebuilds the list from the account's trading permissions and selects the
 * type the data holder already stores for the screen. The dropdown marks that stored type, and the
 * selection listener writes back on every selection callback after the first.
 */
package com.fenvetro.dxmarket.client.ui.account.commons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.account.GedikAccountDataHolder;
import com.fenvetro.dxmarket.client.ui.auth.AccountRole;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;
import com.fenvetro.dxmarket.client.ui.misc.EmptyItemSelectedListener;
import com.fenvetro.dxmarket.client.ui.misc.TextItemAdapter;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AccountsResponse;
import unnamed.AggregateOrdersResponse;
import unnamed.AggregatePositionsResponse;
import unnamed.AppResources;
import unnamed.FormattingApi;
import unnamed.GedikAccount;
import unnamed.InstrumentsPermissions;
import unnamed.Listener;

/**
 * Displays the instrument types supported for the account
 * and stores the one selected for a particular screen.
 */
@Deprecated
public class GedikInstrumentSpinnerViewHolder extends GenericViewHolder {
    private final Boolean readOnly = getDxApplication().getLoginManager().getRole().getCode() == AccountRole.VIEWER.getCode();
    /**
     * Supplies the display name of each group, used both for the spinner rows and for the summary
     * text.
     */
    private final FormattingApi instrumentLabeler;
    private final GedikScreen screen;
    /**
     * Starts empty; bindAccount fills it with the groups the account's permissions allow.
     */
    private final TextItemAdapter<InstrumentType> instrumentAdapter;
    private final Spinner instrumentSpinner;
    private final TextView summaryView;

    @Override
    public void bindData(Object data) {
        // Expects the GedikAccount that convertUpdate produced from the raw update.
        bindAccount((GedikAccount) data);
    }

    @Override
    protected Object convertUpdate(Object data) {
        return findAccount(data);
    }

    public GedikInstrumentSpinnerViewHolder(Context context, View view, Listener listener,
                                            FormattingApi instrumentLabeler, final GedikScreen screen) {
        super(context, view, listener);
        this.instrumentLabeler = instrumentLabeler;
        this.screen = screen;

        // Row titles come from instrumentLabel; dropdown rows use their own layout with a name and
        // a selected mark.
        instrumentAdapter = new TextItemAdapter<InstrumentType>(getContext(), Collections.<InstrumentType>emptyList()) {
            @Override
            protected String getItemTitle(InstrumentType item) {
                return instrumentLabel(item);
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // A recycled row passed back by the spinner is reused, so inflation happens only
                // when none is available.
                if (convertView == null)
                    convertView = LayoutInflater.from(getContext()).inflate(AppResources.layout.instrument_dropdown_item, null);
                final TextView label = (TextView) convertView.findViewById(AppResources.id.instrument_name);
                label.setText(getItemTitle(getItem(position)));
                label.setAllCaps(true);
                // The stored type is read again for each dropdown row, so the mark follows the
                // data holder rather than the spinner's current position.
                GedikAccountDataHolder dataHolder = getDxApplication().getDataComponent().get(GedikAccountDataHolder.class);
                // Only the row whose item is the same object the holder stores for this screen
                // shows the selected mark.
                ViewUtils.setVisible(convertView.findViewById(AppResources.id.selected_mark), dataHolder.getInstrumentType(screen) == getItem(position));
                return convertView;
            }
        };

        instrumentSpinner = (Spinner) ViewUtils.findView(view, AppResources.id.instrument_spinner);
        instrumentSpinner.setAdapter(instrumentAdapter);
        instrumentSpinner.setOnItemSelectedListener(new EmptyItemSelectedListener() {
            // The first callback after the listener is attached is treated as not coming from the
            // user: it only updates the summary. Any later callback stores the type for this
            // screen.
            private boolean first = true;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                InstrumentType instrumentType = instrumentAdapter.getItem(position);
                showSummary(instrumentType);
                if (first) {
                    first = false;
                } else {
                    getDxApplication().getDataComponent().get(GedikAccountDataHolder.class).setInstrumentType(instrumentType, screen);
                }
            }
        });

        // Looked up after the listener is attached; showSummary tolerates a null summary view.
        summaryView = (TextView) ViewUtils.findView(view, AppResources.id.instrument_summary);
    }

    private void showSummary(InstrumentType instrumentType) {
        // Uses the orders wording for the ORDERS screen and the portfolio wording for every other
        // screen, with the group label filled in.
        if (summaryView != null)
            summaryView.setText(getString(GedikScreen.ORDERS ==
                    screen ? AppResources.string.orders_instrument_summary : AppResources.string.portfolio_instrument_summary, instrumentLabel(instrumentType)));
    }

    protected String instrumentLabel(InstrumentType item) {
        return instrumentLabeler.instrumentGroupName(getContext(), item);
    }

    public void bindAccount(GedikAccount account) {
        // The items are replaced before the stored type is looked up, so indexOfItem searches the
        // new list. If the stored type is not among this account's groups, the selection depends
        // on what indexOfItem returns for a missing item.
        instrumentAdapter.setItems(instrumentGroupsOf(account.getTradingPermissions()));
        InstrumentType instrumentType = getDxApplication().getDataComponent().get(GedikAccountDataHolder.class).getInstrumentType(screen);
        instrumentSpinner.setSelection(instrumentAdapter.indexOfItem(instrumentType));
    }

    /**
     * Each of the three response types carries an account list, and GedikAccountDataHolder chooses
     * the current one using the user's role bits. Any other update yields null.
     */
    protected GedikAccount findAccount(Object data) {
        int roles = getDxApplication().getUserInfo().getRoles();
        if (data instanceof AggregatePositionsResponse)
            return GedikAccountDataHolder.getCurrentAccount(((AggregatePositionsResponse) data).getAccounts(), roles);
        else if (data instanceof AggregateOrdersResponse)
            return GedikAccountDataHolder.getCurrentAccount(((AggregateOrdersResponse) data).getAccounts(), roles);
        else if (data instanceof AccountsResponse)
            return GedikAccountDataHolder.getCurrentAccount(((AccountsResponse) data).getAccounts(), roles);
        return null;
    }

    /**
     * The order of the checks fixes the spinner order. Trade permission adds STOCKS_GROUP, view
     * adds DERIVATIVES_GROUP and manage adds MUTUAL_FUND. For example, trade plus manage gives
     * [STOCKS_GROUP, MUTUAL_FUND], with MUTUAL_FUND at index 1. No permissions gives an empty
     * list.
     */
    protected List<InstrumentType> instrumentGroupsOf(InstrumentsPermissions instrumentsPermissions) {
        List<InstrumentType> result = new ArrayList<InstrumentType>();
        if (instrumentsPermissions.hasTradeInstruments())
            result.add(InstrumentType.STOCKS_GROUP);
        if (instrumentsPermissions.hasViewInstruments())
            result.add(InstrumentType.DERIVATIVES_GROUP);
        if (instrumentsPermissions.hasManageInstruments())
            result.add(InstrumentType.MUTUAL_FUND);
        return result;
    }
}
