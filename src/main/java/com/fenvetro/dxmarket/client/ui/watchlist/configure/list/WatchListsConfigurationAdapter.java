/*
 * Feeds WatchlistTO items into a ContainerView, creating one
 * WatchListsConfigurationListItemViewHolder per item. It applies a ListChange only when the
 * change's flag equals its own confirmDelete value, and it reads the current items from the
 * WatchlistPresenter for adds and changes. It can also send a refresh payload to every holder.
 */
package com.fenvetro.dxmarket.client.ui.watchlist.configure.list;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.container.ContainerView;

import java.util.List;

import unnamed.Listener;
import unnamed.WatchlistPresenter;
import unnamed.WatchlistTO;

public class WatchListsConfigurationAdapter extends ContainerView.ItemAdapter<WatchlistTO> {

    private final WatchlistPresenter source;
    /**
     * Used to select both which ListChange events apply and which list source.getItems returns; it
     * is also passed on to each holder.
     */
    private final boolean confirmDelete;
    private final int itemLayoutId;
    private final boolean readOnly;

    public WatchListsConfigurationAdapter(Listener observerRegistry, WatchlistPresenter source, boolean confirmDelete,
                                          int itemLayoutId, boolean readOnly) {
        super(observerRegistry);
        this.source = source;
        this.confirmDelete = confirmDelete;
        this.itemLayoutId = itemLayoutId;
        this.readOnly = readOnly;
    }

    public void onListChange(ListChange values) {
        // Changes meant for the other list are ignored, for example a flag of false when
        // confirmDelete is true.
        if (confirmDelete == values.getFlag()) {
            List<Integer> indexesToChange = values.getIndexes();
            switch (values.getType()) {
                case ADD:
                    // Each add inserts a slot and binds the presenter's item at the same index, so
                    // the indexes must match the presenter's list after the change.
                    for (int i = 0; i < indexesToChange.size(); i++) {
                        Integer index = indexesToChange.get(i);
                        addItem(index);
                        bindItem(index, (WatchlistTO) source.getItems(confirmDelete).get(index));
                    }
                    break;
                case CHANGE:
                    for (int i = 0; i < indexesToChange.size(); i++) {
                        Integer index = indexesToChange.get(i);
                        bindItem(index, (WatchlistTO) source.getItems(confirmDelete).get(index));
                    }
                    break;
                default:
                    // REMOVE falls through to here, and indexes are removed in the order listed,
                    // with no re-sorting.
                    for (int i = 0; i < indexesToChange.size(); i++) {
                        Integer index = indexesToChange.get(i);
                        removeItem(index);
                    }
                    break;
            }
        }
    }


    public void refreshAll() {
        List<GenericViewHolder<WatchlistTO>> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            // Each holder receives PAYLOAD_REFRESH, which its convertUpdate handles by recomputing
            // the status icon.
            items.get(i).onUpdate(WatchListsConfigurationListItemViewHolder.PAYLOAD_REFRESH);
        }
    }

    @Override
    protected void bindHolder(GenericViewHolder<WatchlistTO> holder, WatchlistTO item) {
        holder.bindData(item);
    }

    @Override
    protected GenericViewHolder<WatchlistTO> createHolder(Context context, Listener listener, ViewGroup container) {
        return new WatchListsConfigurationListItemViewHolder(context, container, listener, confirmDelete, readOnly);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return itemLayoutId;
    }
}
