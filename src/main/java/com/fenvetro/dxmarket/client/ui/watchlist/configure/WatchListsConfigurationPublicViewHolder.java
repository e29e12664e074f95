/*
 * Shows or hides the public watchlist section according to the flag passed in, once, when the
 * holder is built.
 */
package com.fenvetro.dxmarket.client.ui.watchlist.configure;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.Listener;
import unnamed.R;

public class WatchListsConfigurationPublicViewHolder extends SimpleViewHolder {

  public WatchListsConfigurationPublicViewHolder(final Context context, final View owner,
                                                 final Listener listener,
                                                 final boolean showPublicWatchlists) {
    super(context, owner, listener);
    // Title, divider and list are switched together, so the section is never shown in part.
    ViewUtils.setVisibleState(owner.findViewById(R.id.public_watchlists_title), showPublicWatchlists);
    ViewUtils.setVisibleState(owner.findViewById(R.id.public_watchlists_divider), showPublicWatchlists);
    ViewUtils.setVisibleState(owner.findViewById(R.id.public_watchlists_list), showPublicWatchlists);
  }
}
