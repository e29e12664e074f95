/*
 * Binds one instrument row in the watchlist edit list, where a struck-through title marks an
 * instrument that is not in the watchlist. bindInstrument derives the row state from the shared
 * watchlist. The toggle flips that state and adds or removes the instrument directly, and the drag
 * handle posts an ItemDragEvent when touched. updateSelection keeps the title, toggle and handle
 * consistent with the selected flag.
 */
package com.fenvetro.dxmarket.client.ui.quote.edit;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.recycler.RecyclerItemBinder;
import com.fenvetro.dxmarket.client.ui.watchlist.WatchlistController;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.FormattingApi;
import unnamed.Instrument2;
import unnamed.Listener;
import unnamed.R;
import unnamed.ItemDragEvent;
import unnamed.ViewHolderBase;

public class EditWatchlistItemViewHolder extends ViewHolderBase implements RecyclerItemBinder {

    private final TextView titleView;
    private final View toggleView;
    private final ImageView iconView;
    /**
     * True means the instrument is absent from the watchlist; bindInstrument recomputes it from
     * the watchlist on every bind.
     */
    private boolean selected = true;

    /**
     * Default instance until the first bind.
     */
    private Instrument2 instrument = Instrument2.DEFAULT_INSTANCE;
    private final FormattingApi textFormatter;

    @Override
    public void bindData(Object data) {
        bindInstrument((Instrument2) data);
    }

    public EditWatchlistItemViewHolder(Context context, View view, Listener listener, FormattingApi textFormatter) {
        super(context, view, listener);
        titleView = (TextView) view.findViewById(android.R.id.text1);
        toggleView = ViewUtils.findView(view, R.id.watchlist_item_toggle);
        iconView = (ImageView) ViewUtils.findView(view, R.id.watchlist_item_drag_handle);
        iconView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the initial touch posts the event; returning false leaves the touch
                // unconsumed, so other handling of the gesture still runs.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    getEventBus().post(new ItemDragEvent(EditWatchlistItemViewHolder.this, EditWatchlistItemViewHolder.this));
                }
                return false;
            }
        });
        toggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling changes the watchlist directly: selecting (struck through) removes the
                // instrument, deselecting adds it back.
                selected = !selected;
                updateSelection(selected);
                WatchlistController watchlistController = getWatchlistController();
                if (selected) {
                    watchlistController.getWatchlist().remove(instrument);
                } else {
                    watchlistController.getWatchlist().add(instrument);
                }
            }
        });
        this.textFormatter = textFormatter;
    }

    public void bindInstrument(Instrument2 instrument) {
        this.instrument = instrument;
        titleView.setText(getTitle());
        // Example: an instrument the watchlist contains gives selected false, so the row shows a
        // plain title, a visible drag handle and an unselected toggle.
        updateSelection(selected = !getWatchlistController().getWatchlist().contains(this.instrument));
    }

    private WatchlistController getWatchlistController() {
        return getDxApplication().getWatchlistPresenter();
    }

    private void updateSelection(boolean isSelected) {
        titleView.setSelected(isSelected);
        toggleView.setSelected(isSelected);
        // INVISIBLE hides the handle of a removed row while keeping its space, so titles stay
        // aligned.
        iconView.setVisibility(isSelected ? View.INVISIBLE : View.VISIBLE);
        if (isSelected) {
            // XOR flips the strike-through bit, so each flip is guarded: the bit is added only
            // when absent and removed only when present. Without the check, calling this twice
            // with true would clear the strike again.
            if ((titleView.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) == 0) {
                titleView.setPaintFlags(titleView.getPaintFlags() ^ Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else if ((titleView.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0) {
            titleView.setPaintFlags(titleView.getPaintFlags() ^ Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    protected CharSequence getTitle() {
        // Goes through getInstrument, so a subclass that overrides it changes the title too.
        return textFormatter.getFormattedSymbol(getInstrument());
    }

    protected Instrument2 getInstrument() {
        return instrument;
    }

    @Override
    public void onAttached() {

    }

    @Override
    public void onDetached() {

    }
}
