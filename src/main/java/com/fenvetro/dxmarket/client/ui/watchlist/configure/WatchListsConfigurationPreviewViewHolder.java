package com.fenvetro.dxmarket.client.ui.watchlist.configure;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.Listener;
import unnamed.R;

public class WatchListsConfigurationPreviewViewHolder extends SimpleViewHolder {

  public WatchListsConfigurationPreviewViewHolder(Context context, View owner, Listener listener) {
    super(context, owner, listener);
    // The preview section is visible only in an unrestricted session (not a guest's). Its title,
    // divider and list are toggled together.
    final boolean showPanel = !getDxApplication().getAppComponentHolder().isRestricted();
    ViewUtils.setVisibleState(owner.findViewById(R.id.preview_watchlists_title), showPanel);
    ViewUtils.setVisibleState(owner.findViewById(R.id.preview_watchlists_divider), showPanel);
    ViewUtils.setVisibleState(owner.findViewById(R.id.preview_watchlists_list), showPanel);
  }
}
