package unnamed;

import android.content.Context;
import android.view.View;
import com.fenvetro.dxmarket.client.ui.misc.GroupedAdapter;

/**
 * Header row of a tab group: shows the group's own tab like any tab, and a click on it expands or
 * collapses the group.
 */
public class TabGroupViewHolder extends GroupedAdapter.GroupViewHolder<TabItem> {
    private final TabViewHolder mTab;

    public TabGroupViewHolder(Context context, View rootView, Listener clickListener) {
        super(context, rootView, clickListener);
        mTab = new TabViewHolder(context, rootView, clickListener);
    }

    @Override
    public void bind(Object item) {
        mTab.setTab((TabItem) item);
    }
}
