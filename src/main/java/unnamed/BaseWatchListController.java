/*
 * Fills the base widget's left components from the subclass's createViewHolders, then copies
 * watchListTableViewHolder into the base class's tableHolder, which the menu actions use.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.quote.table.GedikWatchListTableViewHolder;

/**
 * Watch list screen whose view holders come from the subclass; the subclass keeps its table holder
 * in watchListTableViewHolder, which the menu actions then act on.
 */
public abstract class BaseWatchListController extends WatchlistFullScreenWidget {

    protected GedikWatchListTableViewHolder watchListTableViewHolder;

    public BaseWatchListController(Context context, boolean isFullScreen) {
        super(context, isFullScreen);
    }

    protected abstract GenericViewHolder[] createViewHolders(View view);

    @Override
    protected GenericViewHolder[] createLeftComponents(View view) {
        GenericViewHolder[] holders = createViewHolders(view);
        // Order matters: createViewHolders must set watchListTableViewHolder first, or tableHolder
        // receives null or an old holder.
        tableHolder = watchListTableViewHolder;
        return holders;
    }
}
