/*
 * Binds one search result row. Instrument rows show the symbol and description with the last
 * search text highlighted, plus either a watchlist checkbox or an icon. Rows without an instrument
 * show a message and post a QueryEvent with their name when tapped. Checking the box adds the
 * instrument through the shared watchlist selection and posts InstrumentWatchAction to the
 * listener, while unchecking excludes it. The checkbox listener reads the instrument field, so it
 * acts on whichever instrument was bound last.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.search.SearchEntry;
import com.fenvetro.dxmarket.client.ui.watchlist.WatchlistController;
import com.fenvetro.dxmarket.client.util.QuotesDataHolder;
import com.fenvetro.dxmarket.client.util.ResourceUtils;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.dxmarket.client.util.extensions.ViewExtensions;

public class InstrumentSearchRowHolder extends ViewHolderBase {
    private final FormattingApi formatter;
    private final int highlightColor;
    private final TextView nameView;
    private final TextView descriptionView;
    private final CheckBox watchCheckBox;
    private final View watchlistIconView;
    private final TextView messageView;
    /**
     * Set only when an instrument row is bound; a later message-row binding leaves the previous
     * value in place.
     */
    private Instrument2 instrument;

    private final CompoundButton.OnCheckedChangeListener watchCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                ViewExtensions.hideKeyboard(watchCheckBox);
                // Uses toggleItem; since bind shows the box only for instruments not yet selected,
                // the toggle selects it.
                getWatchlist().getSelection().toggleItem(instrument);
                getDxApplication().getConfigStore().showFormattedMessage(R.string.added_to_watchlist, formatter.getFormattedSymbol(instrument));
                // The event source is the anonymous listener, not the holder.
                getListener().handle(new InstrumentWatchAction(this, instrument));
            } else
                getWatchlist().getSelection().excludeItem(instrument);
        }
    };

    @SuppressWarnings("ConstantConditions")
    public InstrumentSearchRowHolder(Context context, View itemView, Listener listener, FormattingApi formatter) {
        super(context, itemView, listener);

        this.formatter = formatter;

        // Resolved once from the theme and reused for every highlight this holder draws.
        highlightColor = ResourceUtils.getAttrColor(context, R.attr.search_highlight_color);
        nameView = (TextView) ViewUtils.findView(itemView, R.id.instrument_name);
        descriptionView = (TextView) ViewUtils.findView(itemView, R.id.instrument_description);
        watchlistIconView = ViewUtils.findView(itemView, R.id.watchlist_icon);

        watchCheckBox = (CheckBox) ViewUtils.findView(itemView, R.id.watch_checkbox);
        if (null != watchCheckBox) {
            watchCheckBox.setOnCheckedChangeListener(watchCheckListener);
            watchCheckBox.setVisibility(View.VISIBLE);
        }

        messageView = (TextView) ViewUtils.findView(itemView, R.id.search_message);
    }

    @Override
    public void bind(Object data) {
        bindSearchItem((SearchEntry) data);
    }

    public void bindSearchItem(final SearchEntry item) {

        // A new click listener on each bind captures the current item; taps on instrument rows do
        // nothing here.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getItem() == null) {
                    getListener().handle(new QueryEvent(this, item.getName()));
                }
            }
        });

        if (item.getItem() != null) {
            instrument = (Instrument2) item.getItem();
            boolean onWatchList = getWatchlist().getSelection().isSelected(instrument);

            final String lastSearch = getDxApplication().getDataComponent().get(QuotesDataHolder.class).getLastSearch();
            nameView.setText(formatter.highlightMatches(formatter.getFormattedSymbol(instrument), lastSearch, highlightColor));
            descriptionView.setText(formatter.highlightMatches(instrument.getDescriptionString(), lastSearch, highlightColor));

            // Detaching the listener first keeps setChecked on a rebound row from toggling the
            // selection, showing the message or posting an event.
            watchCheckBox.setOnCheckedChangeListener(null);
            watchCheckBox.setChecked(getWatchlist().getSelection().isSelected(instrument));
            watchCheckBox.setOnCheckedChangeListener(watchCheckListener);

            // Exactly one of icon and checkbox is visible: the icon when the instrument is already
            // on the watchlist, the checkbox otherwise.
            ViewUtils.setVisible(watchlistIconView, onWatchList);
            ViewUtils.setVisible(watchCheckBox, !onWatchList);
        } else {
            messageView.setText(item.getName());
        }
    }

    private WatchlistController getWatchlist() {
        return getDxApplication().getWatchlistPresenter();
    }
}
