/*
 * Binds an expandable tab to a group header row. The constructor looks up the icon and title views
 * once. bindData fills them from the tab, then copies its expanded flag onto the row's activated
 * state.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.misc.GroupedAdapter;
import com.fenvetro.dxmarket.client.util.ResourceUtils;
import com.fenvetro.dxmarket.client.util.ViewUtils;

/**
 * Header row of a tab group: the group's icon and title, like TabViewHolder; activated while the
 * group is expanded.
 */
public class TabGroupViewHolder extends GroupedAdapter.GroupViewHolder<ExpandableTab> {
    private final ImageView mIcon;
    private final TextView mTitle;

    public TabGroupViewHolder(Context context, View rootView, Listener selector) {
        super(context, rootView, selector);
        mIcon = (ImageView) ViewUtils.findView(rootView, AppResources.R_id.tab_icon);
        mTitle = (TextView) ViewUtils.findView(rootView, AppResources.R_id.tab_title);
    }

    @Override
    public void bindData(ExpandableTab group) {
        mIcon.setImageResource(ResourceUtils.requireResourceId(getContext(), group.getIconRes()));
        mTitle.setText(group.getTitleRes());
        // Applied on every bind so that a recycled header does not keep the previous group's
        // expanded look.
        setExpanded(group.isExpanded());
    }

    @Override
    protected void setExpanded(boolean expanded) {
        itemView.setActivated(expanded);
    }
}
