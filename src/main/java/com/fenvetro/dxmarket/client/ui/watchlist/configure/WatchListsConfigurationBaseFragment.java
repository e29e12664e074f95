/*
 * Full-screen fragment that hosts WatchListsConfigurationScreen and shows the current watchlist's
 * name in a custom action-bar title. The title is set once in onCreateView from the
 * WatchlistController. It is set again whenever an InstrumentSelection event reaches handle.
 * createPresenter reads whether to show public watchlists from the arguments, defaulting to true.
 */
package com.fenvetro.dxmarket.client.ui.watchlist.configure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.client.ui.misc.SpannableBuilder;
import com.fenvetro.dxmarket.client.util.ResourceUtils;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.AppScreen;
import unnamed.BaseController;
import unnamed.BaseVisitor;
import unnamed.FullscreenFragmentBase;
import unnamed.InstrumentSelection;
import unnamed.R;
import unnamed.ScreenIdentifier;
import unnamed.Visitable;
import unnamed.Visitor;

public class WatchListsConfigurationBaseFragment extends FullscreenFragmentBase {

  private static final Boolean DEFAULT_SHOW_PUBLIC = true;
  private TextView titleView;
  /**
   * Returning true makes handle stop here; other events fall through to the base class.
   */
  private final Visitor eventListener = new BaseVisitor() {

    @Override
    public boolean visit(final InstrumentSelection event) {
      setTitle(event.getName());
      return true;
    }
  };

  @Override
  protected ScreenIdentifier getScreenAnalytics() {
    return AppScreen.watchlistsGroups;
  }

  @Override
  public boolean handle(final Visitable event) {
    // Short-circuits: the superclass sees the event only when the visitor does not consume it.
    return event.accept(eventListener) || super.handle(event);
  }

  @Override
  protected Integer getTitleResId() {
    return R.string.watchlists_title_format;
  }

  @Override
  protected BaseController createPresenter() {
    Bundle arguments = this.getArguments();
    // Without arguments, or without the key, public watchlists are shown.
    if (arguments == null) {
      return new WatchListsConfigurationScreen(this.getContext(), DEFAULT_SHOW_PUBLIC);
    } else {
      boolean showPublicWatchlists = arguments.getBoolean("should_show_public_watchlists", DEFAULT_SHOW_PUBLIC);
      return new WatchListsConfigurationScreen(this.getContext(), showPublicWatchlists);
    }
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    // Inflated with no parent because the action bar takes this view, while the fragment's own
    // content comes from super.onCreateView.
    View root = inflater.inflate(R.layout.action_bar_watchlists_title, null, false);
    titleView = (TextView) ViewUtils.findView(root, R.id.watchlists_title);
    setTitle(getDxApplication().getWatchlistPresenter().getCurrentWatchlist().getName());
    // Requires the hosting activity to be an AppCompatActivity with a support action bar.
    final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
    actionBar.setDisplayShowCustomEnabled(shouldShowTitle());
    actionBar.setDisplayShowTitleEnabled(shouldShowTitle());
    actionBar.setCustomView(root);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  private void setTitle(CharSequence name) {
    final String title = getString(getTitleResId(), name);
    // The search for the name starts after the prefix's length, so a name whose text also appears
    // inside the prefix is found in its own place. For a hypothetical title "Lists: lists" with a
    // 7-character prefix, start is 7, not 0.
    int watchlistsLength = getString(R.string.watchlists_title_prefix).length();
    final int start = title.toLowerCase().indexOf(name.toString().toLowerCase(), watchlistsLength);
    // The text from start to the end gets a 12-size span, and the whole title gets the
    // watchlists_title color.
    titleView.setText(SpannableBuilder.create(title, getContext().getResources().getConfiguration().locale)
        .addAbsoluteSizeSpan(start, title.length(), 12, true)
        .setColor(title, ResourceUtils.getColor(getContext(), R.color.watchlists_title))
        .getSpannable());
  }

  @Override
  public boolean shouldShowTitle() {
    return true;
  }
}
