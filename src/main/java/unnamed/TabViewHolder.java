/*
 * Shows one tab row. The constructor looks up the icon and title views inside the given root view
 * and styles the title, and bind draws a TabItem's icon and title from its resource ids.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.fenvetro.dxmarket.client.util.ResourceUtils;
import com.fenvetro.dxmarket.client.util.ViewUtils;

public class TabViewHolder extends ViewHolderBase {
    private ImageView mIcon;
    private TextView mTitle;

    private final View mRootView;

    @Override
    public void bind(Object item) {
        setTab((TabItem) item);
    }

    public TabViewHolder(Context context, View rootView, Listener selector) {
        super(context, rootView, selector);
        mIcon = (ImageView) ViewUtils.findView(rootView, AppResources.R_id.tab_icon);
        mTitle = (TextView) ViewUtils.findView(rootView, AppResources.R_id.tab_title);
        mTitle.setTextAppearance(context, AppResources.R_style.tab_title_text);

        mRootView = rootView;
    }

    public View getRootView() {
        return mRootView;
    }

    public void setTab(TabItem tab) {
        // The icon id goes through ResourceUtils.requireResourceId with the context before use,
        // while the title id is set directly as a string resource.
        mIcon.setImageResource(ResourceUtils.requireResourceId(getContext(), tab.getIconRes()));
        mTitle.setText(tab.getTitleRes());
    }

}
