/*
 * Builds the portfolio screen from a set of view holders fed by the positions and quotes cache
 * models, and swaps between a normal and a full-screen layout. Incoming visitables go first to a
 * visitor that hands them to the loading presenter and only then to the superclass. The first
 * non-default aggregate positions response seen outside full-screen mode is flattened into one
 * list of positions for the selected account and sent once as an analytics report. While shown,
 * the screen listens for selected-account changes; for the lifetime of the given owner it
 * refreshes its items whenever the instrument type changes.
 */
package com.fenvetro.dxmarket.client.ui.account.portfolio;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.analytics.DefaultTracker;
import com.fenvetro.dxmarket.client.ui.account.AccountItem;
import com.fenvetro.dxmarket.client.ui.account.GedikAccountDataHolder;
import com.fenvetro.dxmarket.client.ui.account.commons.AccountNameViewHolder;
import com.fenvetro.dxmarket.client.ui.account.commons.GedikInstrumentSpinnerViewHolder;
import com.fenvetro.dxmarket.client.ui.account.commons.GedikPieChartViewHolder;
import com.fenvetro.dxmarket.client.ui.account.fullscreen.FullScreenMenuWidget;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.LoadingPresenter;
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen;
import com.fenvetro.mobtr.api.ElementList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AbstractVisitor;
import unnamed.PositionsCacheProvider;
import unnamed.AccountEvents;
import unnamed.LiveObject;
import unnamed.AggregatePositionsResponse;
import unnamed.AppResources;
import unnamed.DeepVisitor;
import unnamed.FormattingApi;
import unnamed.HashBucketMap;
import unnamed.QuotesCacheProvider;
import unnamed.Visitable;

public class PortfolioScreen extends FullScreenMenuWidget implements AccountEvents.SelectedAccountListener {

	/**
	 * Default visitor that offers every visitable to the loading presenter; its result decides
	 * whether the superclass still sees the item in handle.
	 */
	private DeepVisitor positionFilter;

	private final LoadingPresenter screenHelper;

	/**
	 * One-shot flag: once set it is never cleared on this instance, so the analytics report goes
	 * out at most once per screen object.
	 */
	private boolean positionsLoaded = false;

	public PortfolioScreen(Context context, boolean fullScreen, LifecycleOwner lifecycleOwner) {
		super(context, fullScreen);
		this.positionFilter = new AbstractVisitor() {
			@Override
			protected boolean visitDefault(Visitable p) {
				// screenHelper is assigned after this visitor, so the null check makes the visitor
				// return false for anything visited before that assignment.
				return screenHelper != null && screenHelper.handle(p);
			}
		};
		this.screenHelper = new LoadingPresenter(context, this);
		// The observer is bound to the passed lifecycle owner rather than to onShow and onHide,
		// and the value it receives is cast to Void and ignored; only the refresh matters.
		this.getGedikApplication().getDataComponent()
				.get(GedikAccountDataHolder.class).instrumentTypeChanged.observe(lifecycleOwner, new Observer() {
			@Override
			public void onChanged(Object obj) {
				onInstrumentTypeChanged((Void) obj);
			}

			public void onInstrumentTypeChanged(Void aVoid) {
				PortfolioScreen.this.refreshItems();
			}
		});

	}

	@Override
	protected AccountItem createFullScreenEvent(boolean fullScreen) {
		return new AccountItem(this, 1, fullScreen);
	}

	@Override
	public void becomeUpToDate(LiveObject model) {
		// Any model reporting that it is up to date stops the loading indicator, without waiting
		// for the others.
		stopLoading();
	}

	/**
	 * {@inheritDoc}
	 * Portfolio Metrics
	 */
	@Override
	protected GenericViewHolder[] createLeftComponents(View rootView) {
		// One formatting API instance is shared by the spinner, metrics and positions table
		// holders of this set.
		FormattingApi feedApi = getGedikApplication().getRootModule().getDefaultChartCache();
		return new GenericViewHolder[]{
				new GedikPieChartViewHolder(this.getContext(), rootView, this, this.getScreen()),
				new GedikInstrumentSpinnerViewHolder(this.getContext(), rootView, this, feedApi, this.getScreen()),
				new GedikPortfolioMetricsViewHolder(this.getContext(), rootView, this, feedApi, this.getScreen()),
				new GedikPositionsTableViewHolder(this.getContext(), rootView, this, feedApi, this.getScreen(), false),
				new AccountNameViewHolder(this.getContext(), rootView, this)
		};
	}

	@Override
	protected GenericViewHolder[] createRightComponents(View rootView) {
		FormattingApi feedApi = getGedikApplication().getRootModule().getDefaultChartCache();
		return new GenericViewHolder[]{
				new GedikInstrumentSpinnerViewHolder(this.getContext(), rootView, this, feedApi, this.getScreen()),
				new GedikPositionsTableViewHolder(this.getContext(), rootView, this, feedApi, this.getScreen(), false),
				new AccountNameViewHolder(this.getContext(), rootView, this)
		};
	}

	@Override
	public int getFullScreenLayoutId() {
		return AppResources.layout.screen_portfolio_fullscreen;
	}

	@Override
	public int getNormalLayoutId() {
		return AppResources.layout.screen_portfolio;
	}

	@Override
	public boolean handle(Visitable p) {
		// Short-circuit: super.handle runs only when the position filter returned false.
		return p.accept(positionFilter) || super.handle(p);
	}

	@Override
	protected void notifyComponents(Object data) {
		super.notifyComponents(data);
		// All three conditions must hold: no report sent yet, data is an aggregate positions
		// response, and the screen is not full-screen. A full-screen screen never reports.
		if (!positionsLoaded && data instanceof AggregatePositionsResponse && !isFullScreen()) {
			AggregatePositionsResponse positions = (AggregatePositionsResponse) data;
			if (!AggregatePositionsResponse.DEFAULT.equals(positions)) {
				// The flag is set before the list is built, so a later response is skipped even if
				// this one yields no positions for the selected account.
				positionsLoaded = true;
				ArrayList visiblePositions = new ArrayList<>();
				GedikAccountDataHolder accountData = getGedikApplication().getDataComponent().get(GedikAccountDataHolder.class);
				// The positions come back grouped by instrument for the selected account id. The
				// loop appends every bucket, so an instrument with three positions adds three
				// entries.
				HashBucketMap positionsData = GedikAccountDataHolder.getPositionsByInstrumentForCurrentAccount(positions.getPositions(),
						positions.getAccounts(),
						this.getGedikApplication().getAccountEvents().getSelectedAccountId());
				for (Object instrumentCode : positionsData.keySet()) {
					visiblePositions.addAll((ElementList) positionsData.get(instrumentCode));
				}
				getGedikApplication().getAnalytics().getTarget().sendReport(DefaultTracker.toCcsList(visiblePositions));
			}
		}
	}

	@Override
	protected List<? extends LiveObject> getModels() {
		// The positions cache comes first and the quotes cache second, both created from the
		// application's service locator.
		return Arrays.asList(
				PositionsCacheProvider.create(getGedikApplication().getServiceLocator()),
				QuotesCacheProvider.create(getGedikApplication().getServiceLocator()));
	}

	@Override
	protected void onShow() {
		// The account-changed notice goes to the components before the saved table state is
		// restored and before super.onShow.
		notifyComponents(GedikPositionsTableViewHolder.ACCOUNT_CHANGED);
		getGedikApplication().getDataComponent().get(GedikPositionsTableDataHolder.class).restoreFromPrefs();
		super.onShow();
		// The listener is registered on show and removed on hide, so account changes reach this
		// screen only while it is visible.
		getGedikApplication().getAccountEvents().addListener(this);
	}

	@Override
	protected void onHide() {
		super.onHide();
		// Clears the same 4096 state that the table callbacks set for horizontal work, so it is
		// released on hide even without a matching end callback.
		DXMarketApplication.unlockUi(4096L);
		getGedikApplication().getAccountEvents().removeListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume asks the positions table to refresh after the superclass has resumed.
		notifyComponents(GedikPositionsTableViewHolder.REFRESH_REQUESTED);
	}

	@Override
	protected GedikScreen getScreen() {
		return GedikScreen.MY_PORTFOLIO;
	}

	@Override
	protected LoadingPresenter getLoadingCallback() {
		return screenHelper;
	}

	@Override
	protected int[] getContainerIds() {
		return new int[]{AppResources.id.portfolio_primary_view};
	}

	@Override
	protected int getTitleId() {
		return AppResources.id.portfolio_main_view;
	}

	@Override
	protected int[] getExtraIds() {
		return new int[]{AppResources.id.portfolio_secondary_view};
	}

	@Override
	public void onSelectedAccountChanged(int i) {
		// Same order as onShow: restore the saved table state for the new account, then rebuild
		// the items.
		getGedikApplication().getDataComponent().
				get(GedikPositionsTableDataHolder.class).restoreFromPrefs();
		refreshItems();
	}
}
