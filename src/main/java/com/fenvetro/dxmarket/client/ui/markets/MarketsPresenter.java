/*
 * Drives the markets screen: it creates the tab, quote details, chart, chart tools and market info
 * view holders. While resumed, it registers a SymbolDetailsParams with id "Markets" on the
 * MultiQuoteDetailsSubscription and removes that id on pause. Symbols reach the chart either as an
 * InstrumentWatchAction from the tabs, or as the last opened symbol replayed on resume and on
 * account change. In both cases showChart sets the instrument on ChartDataHolder and requests its
 * data.
 */
package com.fenvetro.dxmarket.client.ui.markets;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.LoadingPresenter;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartUpdateHandler;
import com.fenvetro.dxmarket.client.ui.quote.details.FullScreenDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.GedikQuoteDetailsViewHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.chart.GedikChartToolsViewHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.chart.gedik.GedikChartViewHolder;
import com.fenvetro.dxmarket.client.util.BundleUtils;

import unnamed.AbstractVisitor;
import unnamed.AccountEvents;
import unnamed.AppDetailsController;
import unnamed.AppResources;
import unnamed.ChartSetupAction;
import unnamed.ChartModel;
import unnamed.MultiQuoteDetailsSubscription;
import unnamed.LiveObject;
import unnamed.EmptyContent;
import unnamed.FormattingApi;
import unnamed.FullScreenChartEvent;
import unnamed.FullScreenHandler;
import unnamed.Instrument2;
import unnamed.InstrumentWatchAction;
import unnamed.ItemBuilder;
import unnamed.SymbolDetailsParams;
import unnamed.Visitable;
import unnamed.Visitor;

public class MarketsPresenter extends AppDetailsController implements AccountEvents.SelectedAccountListener, FullScreenHandler {

	protected final LifecycleOwner lifecycleOwner;

	/**
	 * Shared with every chart through ChartSetupAction; showChart sets its title to the current
	 * symbol.
	 */
	private ItemBuilder chartAdapter = new ItemBuilder(new EmptyContent());

	private final LoadingPresenter loadingPresenter;

	/**
	 * Handed to every ChartSetupAction, so all attached charts share this one selection state.
	 */
	private ChartModel selectionState = new ChartModel();

	public MarketsPresenter(Context context, LifecycleOwner lifecycleOwner) {
		super(context);
		this.loadingPresenter = new LoadingPresenter(context, this);
		this.lifecycleOwner = lifecycleOwner;
	}

	@Override
	protected LoadingPresenter getLoadingCallback() {
		return loadingPresenter;
	}

	@Override
	protected LiveObject getPrimaryModel() {
		return getChartSettings();
	}

	@Override
	protected GenericViewHolder[] createComponents(View owner) {
		FormattingApi formatter = getApplication().getVendorFactory().getDefaultChartCache();

		// The quote details holder is given the root view, while the other holders are bound to
		// the owner view.
		return new GenericViewHolder[]{
				new GedikMarketsTabsViewHolder(getContext(), owner, this, formatter),
				new GedikQuoteDetailsViewHolder(getContext(), owner.getRootView(), this, formatter, "Markets"),
				new GedikChartViewHolder(getContext(), owner, this, "Markets", this.lifecycleOwner),
				new GedikChartToolsViewHolder(getContext(), owner, this, "Markets", false),
				getApplication().getVendorFactory().createMarketInfoViewHolder(getContext(), owner, this, formatter, "Markets")
		};
	}

	@Override
	protected int getLayoutId() {
		return AppResources.layout.markets_screen;
	}

	protected MultiQuoteDetailsSubscription getChartSettings() {
		return MultiQuoteDetailsSubscription.get(getApplication().getServiceLocator());
	}

	@Override
	protected void onShow() {
		super.onShow();
		getApplication().getAccountEvents().addListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		initChartParams();

		// Posted so the last symbol is shown after onResume() returns and the chart parameters set up
		// just before are in place.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				showSymbol(getMarketsRepository().getLastOpenedSymbol());
			}
		});

		// Runs synchronously here, before the posted showSymbol.
		dataChanged(getChartSettings());
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with initChartParams, which adds a new "Markets" entry on every resume.
		getChartSettings().removeParams("Markets");
	}

	@Override
	protected void onHide() {
		super.onHide();
		// Pairs with addListener in onShow, so account changes reach this presenter only while it
		// is shown.
		getApplication().getAccountEvents().removeListener(this);
	}

	private void showChart(Instrument2 instrument) {
		ChartDataHolder holder = getApplication().getDataComponent().get(ChartDataHolder.class);
		// The instrument is set before requestData so the request covers the new symbol; the
		// adapter title is then read back from the holder.
		holder.getParams().setInstrument(instrument);
		holder.getParams().requestData();
		chartAdapter.setTitle(holder.getParams().getInstrument().getSymbol());
	}

	protected void showSymbol(String symbol) {
		// A null symbol leaves the chart as it is.
		if (symbol != null) {
			Instrument2 instrument = new Instrument2();
			instrument.setSymbol(symbol);
			showChart(instrument);
		}
	}

	protected void initChartParams() {
		MultiQuoteDetailsSubscription chartModel = getChartSettings();
		SymbolDetailsParams params = new SymbolDetailsParams();
		params.setId("Markets");
		chartModel.addParams(params);

		ChartDataHolder holder = getApplication().getDataComponent().get(ChartDataHolder.class);
		// A new requester is built around this resume's params object and replaces whichever
		// requester was installed before.
		holder.getParams().setDataRequester(new ChartUpdateHandler(chartModel, params));
	}

	private final Visitor eventListener = new AbstractVisitor() {

		@Override
		public boolean visit(InstrumentWatchAction event) {
			// InstrumentWatchAction comes from showSymbol in the tabs view holder, so tab and
			// segment changes arrive here.
			showChart(event.getItem());
			return true;
		}

		@Override
		public boolean visit(ChartSetupAction event) {
			// Every chart set up on this screen receives the same selection model and item
			// builder.
			event.setChartModel(selectionState);
			event.setItemBuilder(chartAdapter);
			return true;
		}
	};

	@Override
	public boolean handle(Visitable ev) {
		return ev.accept(eventListener) || super.handle(ev);
	}

	@Override
	protected int[] getContainerIds() {
		// The screen container comes first, followed by each component's empty ids in component
		// order; for example, empty ids [a] and [b, c] give [container, a, b, c].
		int[] ids = new int[]{AppResources.id.markets_container};
		for (GenericViewHolder component : getComponents()) {
			ids = BundleUtils.concat(ids, component.getEmptyIds());
		}
		return ids;
	}

	@Override
	public void onSelectedAccountChanged(int selectedAccount) {
		// The same last symbol is shown again, which sets it on the chart holder and requests its
		// data anew.
		showSymbol(getMarketsRepository().getLastOpenedSymbol());
	}

	@Override
	public boolean onFullScreenRequest(boolean isFullScreenModeAllowed) {
		View view = getView();
		boolean allowFullScreen = getApplication().getDataComponent().get(FullScreenDataHolder.class).isAllowFullScreen();
		// All four conditions must hold: the data holder allows full screen, the caller allows it,
		// the view exists, and the view is on screen. Otherwise false tells the caller the request
		// was declined.
		if (allowFullScreen && isFullScreenModeAllowed && view != null && view.isShown()) {
			handle(new FullScreenChartEvent(this, getApplication().getDataComponent().get(InstrumentRepository.class).getTradableInstrument()));
			return true;
		}
		return false;
	}

	protected LastOpenedSymbolProvider getMarketsRepository() {
		return getApplication().getDataComponent().get(GedikMarketsRepository.class);
	}
}
