/*
 * Binds one row of the instrument search results, where a row holds either a typed query or an
 * instrument. Instrument rows show the symbol and description with the current query highlighted.
 * They also show a checkbox whose state mirrors whether the repository already holds the symbol;
 * checking it adds the instrument and unchecking removes it. Query rows show their text and, when
 * tapped, send a QueryEvent to the holder's listener. The checkbox listener is built once in the
 * constructor and reads selectedInstrument, which bindItem refreshes on every instrument bind.
 */
package com.fenvetro.dxmarket.client.ui.search;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.instrument.InstrumentsSearchRepository;
import com.fenvetro.dxmarket.client.util.ResourceUtils;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.dxmarket.client.util.extensions.ViewExtensions;

import unnamed.AppResources;
import unnamed.FormattingApi;
import unnamed.Instrument2;
import unnamed.Listener;
import unnamed.QueryEvent;
import unnamed.ViewHolderBase;

/**
 * Result row with a checkbox that adds the bound instrument to the search repository or removes
 * it.
 */
public class SelectableSearchInstrumentViewHolder extends ViewHolderBase {
    private final TextView nameView;
    private final TextView descriptionView;
    private final TextView titleView;
    private final CheckBox selectionBox;
    private final View divider;
    /**
     * Resolved once per holder; bindItem uses it for the membership check.
     */
    private final InstrumentsSearchRepository instrumentsRepository = getDxApplication().getDataComponent().get(
            InstrumentsSearchRepository.class);
    private final int highlightColor;
    private final FormattingApi queryFormatter;
    private final CompoundButton.OnCheckedChangeListener checkedListener;
    /**
     * The last instrument bound to this row. The checkbox listener reads it when fired, so the
     * listener always acts on the current binding of a recycled row.
     */
    private Instrument2 selectedInstrument;

    /**
     * bind takes an untyped item; anything other than a SearchEntry fails the cast with
     * ClassCastException.
     */
    @Override
    public void bind(Object item) {
        bindItem((SearchEntry) item);
    }

    public SelectableSearchInstrumentViewHolder(Context context, View view, Listener listener, final FormattingApi queryFormatter) {
        super(context, view, listener);
        this.queryFormatter = queryFormatter;
        // The highlight colour is resolved once per holder and reused for every bind's query
        // matches.
        highlightColor = ResourceUtils.getColor(context, AppResources.R_color.highlightColor);

        nameView = (TextView) ViewUtils.findView(view, AppResources.R_id.nameView);
        descriptionView = (TextView) ViewUtils.findView(view, AppResources.R_id.descriptionView);
        divider = ViewUtils.findView(view, AppResources.R_id.divider);
        selectionBox = (CheckBox) ViewUtils.findView(view, AppResources.R_id.selectionBox);

        checkedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checking the box hides the keyboard, shows a confirmation with the formatted
                // title and adds the instrument. Unchecking removes it and shows no message.
                if (isChecked) {
                    ViewExtensions.hideKeyboard(selectionBox);

                    // The message shows the same formatted symbol that the row shows as its name.
                    getDxApplication().getConfigStore().showFormattedMessage(AppResources.R_strings.instrumentSelected, queryFormatter.getFormattedSymbol(selectedInstrument));

                    // The repository is looked up again on each change instead of through the
                    // instrumentsRepository field.
                    getDxApplication().getDataComponent().get(InstrumentsSearchRepository.class)
                            .addInstrument(selectedInstrument);
                } else {
                    getDxApplication().getDataComponent().get(InstrumentsSearchRepository.class)
                            .removeInstrument(selectedInstrument);
                }
            }
        };

        // The checkbox is optional in the layout here, but bindItem uses it without this check for
        // entries that carry an instrument.
        if (selectionBox != null) {
            selectionBox.setOnCheckedChangeListener(checkedListener);
            selectionBox.setVisibility(View.VISIBLE);
        }

        titleView = (TextView) ViewUtils.findView(view, AppResources.R_id.titleView);
    }

    public void bindItem(final SearchEntry entry) {
        // A new click listener is set on every bind, so it holds this bind's entry and replaces
        // the one from the row's previous use.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only query entries react to a row click. Instrument rows are handled through the
                // checkbox.
                if (entry.getItem() == null) {
                    getListener().handle(new QueryEvent(this, entry.getName()));
                }
            }
        });
        if (entry.getItem() != null) {


            // Only entries with an item are treated as instruments, and the cast takes that item
            // to be an Instrument2.
            selectedInstrument = (Instrument2) entry.getItem();
            // Membership is checked by symbol, not by instrument object.
            boolean watchlistContains = instrumentsRepository.contains(selectedInstrument.getSymbol());

            // The current query is read at bind time, so rows bound earlier keep their old
            // highlighting until they are bound again.
            String query = getDxApplication().getDataComponent().get(InstrumentSearchDataHolder.class).getCurrentQuery();
            // Both texts are highlighted with the same query and colour; the name uses the
            // formatted symbol, not the raw one.
            nameView.setText(queryFormatter.highlightMatches(queryFormatter.getFormattedSymbol(selectedInstrument), query, highlightColor));
            descriptionView.setText(queryFormatter.highlightMatches(selectedInstrument.getDescriptionString(), query , highlightColor));

            // The listener is detached while the checked state is restored. Otherwise rebinding a
            // recycled row would fire add or remove and show the notification.
            selectionBox.setOnCheckedChangeListener(null);
            // For an instrument already held, the box is checked here and then hidden just below;
            // a new instrument gets an unchecked, visible box.
            selectionBox.setChecked(watchlistContains);
            selectionBox.setOnCheckedChangeListener(checkedListener);

            // An instrument already in the repository shows the divider and hides the checkbox, so
            // it can't be unchecked from this row.
            ViewUtils.setVisibleState(divider, watchlistContains);
            // The checkbox listener changes no visibility, so after the user checks a row its box
            // stays visible until bindItem sets these states again.
            ViewUtils.setVisibleState(selectionBox, !watchlistContains);
        } else {
            titleView.setText(entry.getName());
        }

    }


}
