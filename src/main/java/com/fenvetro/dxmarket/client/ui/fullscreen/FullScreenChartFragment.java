/*
 * Shows a chart full screen for one data source key taken from the fragment arguments, with the
 * action bar hidden and back and up navigation off. Its presenter adds a subscription entry under
 * that key when shown, removes it when hidden, and wires a chart update handler into the shared
 * chart parameters. Three view holders, for the chart, its tools and the quote details, share that
 * key. Events go first to the presenter's own visitor, which hands out the chart model and request
 * builder and records a selected instrument, then to the base controller.
 */
package com.fenvetro.dxmarket.client.ui.fullscreen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.LoadingPresenter;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartUpdateHandler;
import com.fenvetro.dxmarket.client.ui.quote.details.GedikQuoteDetailsViewHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.chart.GedikChartToolsViewHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.chart.gedik.GedikChartViewHolder;

import unnamed.LiveObject;
import unnamed.AppScreen;
import unnamed.BaseController;
import unnamed.BaseVisitor;
import unnamed.ChartModel;
import unnamed.ChartSetupAction;
import unnamed.DetailsController;
import unnamed.EmptyContent;
import unnamed.FullscreenFragmentBase;
import unnamed.InstrumentWatchAction;
import unnamed.ItemBuilder;
import unnamed.R;
import unnamed.ScreenIdentifier;
import unnamed.MultiQuoteDetailsSubscription;
import unnamed.SymbolDetailsParams;
import unnamed.Visitable;
import unnamed.Visitor;

public class FullScreenChartFragment extends FullscreenFragmentBase {

    @Override
    protected ScreenIdentifier getScreenAnalytics() {
        return AppScreen.chartType;
    }

    @Override
    protected BaseController createPresenter() {
        // The arguments must be non-null. They are the intent extras set by the activity's
        // navigator, and a missing key leaves dataSourceKey null.
        return new FullScreenChartFragmentPresenter((AppCompatActivity) getActivity(),
                getArguments().getString("__DATA_SOURCE_KEY__"));
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return false;
    }

    @Override
    public boolean shouldShowTitle() {
        return true;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public boolean isActionBarHidden() {
        return true;
    }

    private static class FullScreenChartFragmentPresenter extends DetailsController {

        private LoadingPresenter loadingPresenter;
        private final String dataSourceKey;
        private final LifecycleOwner lifecycleOwner;

        private FullScreenChartFragmentPresenter(AppCompatActivity owner, String keys) {
            super(owner);
            this.loadingPresenter = new LoadingPresenter(owner, this);
            dataSourceKey = keys;
            lifecycleOwner = owner;
        }

        @Override
        public LoadingPresenter getLoadingCallback() {
            return loadingPresenter;
        }

        /**
         * The subscription is looked up from the service locator on each call rather than being
         * held in a field.
         */
        protected MultiQuoteDetailsSubscription getChartModel() {
            return MultiQuoteDetailsSubscription.get(getApplication().getServiceLocator());
        }

        @Override
        protected LiveObject getPrimaryModel() {
            return getChartModel();
        }

        @Override
        protected void onShow() {
            super.onShow();

            // The params id is the data source key, which is what onHide passes to removeParams to
            // undo this entry.
            MultiQuoteDetailsSubscription chartModel = getChartModel();
            SymbolDetailsParams params = new SymbolDetailsParams();
            params.setId(dataSourceKey);
            chartModel.addParams(params);

            // The chart data requester is bound to this subscription and params, so chart
            // refreshes go through the entry added above.
            getApplication().getDataComponent().get(ChartDataHolder.class)
                    .getParams().setDataRequester(new ChartUpdateHandler(chartModel, params));

            // Pushes the subscription's current state to the view holders right away instead of
            // waiting for the next update.
            dataChanged(getChartModel());
        }

        @Override
        protected View createView() {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.fragment_full_screen_chart, null);
            ((ViewGroup) view.findViewById(R.id.full_screen_chart_container))
                    .addView(createContentView(inflater));
            return view;
        }

        @Override
        protected void onHide() {
            super.onHide();

            // Pairs with onShow, so each show and hide cycle adds and removes exactly one entry
            // for this key.
            getChartModel().removeParams(dataSourceKey);
        }

        @Override
        protected GenericViewHolder[] createComponents(View view) {
            // All three holders get the same data source key, so the chart, its tools and the
            // quote details follow one subscription entry.
            return new GenericViewHolder[]{
                    new GedikChartViewHolder(getContext(), view, this, dataSourceKey, lifecycleOwner),
                    new GedikChartToolsViewHolder(getContext(), view, this, dataSourceKey, true),
                    new GedikQuoteDetailsViewHolder(getContext(), view, this,
                            getApplication().getRootModule().getDefaultChartCache(), dataSourceKey)
            };
        }

        @Override
        protected int getLayoutId() {
            return R.layout.full_screen_chart_content;
        }

        /**
         * The anonymous visitor reads chartState and chartRequest only when an action arrives, so
         * it does not matter that they are declared after it.
         */
        private Visitor eventHandler = new BaseVisitor() {
            @Override
            public boolean visit(ChartSetupAction action) {
                // Every ChartSetupAction receives the same model and builder instances, which this
                // presenter owns for its whole life.
                action.setChartModel(chartState);
                action.setItemBuilder(chartRequest);
                return true;
            }

            @Override
            public boolean visit(InstrumentWatchAction action) {
                // The selected instrument updates both the instrument repository and the shared
                // chart parameters, so both see the same item.
                getApplication().getDataComponent().get(InstrumentRepository.class)
                        .onTradableInstrumentSelected(action.getItem());
                getApplication().getDataComponent().get(ChartDataHolder.class)
                        .getParams()
                        .setInstrument(action.getItem());
                return true;
            }

        };

        private ChartModel chartState = new ChartModel();
        private ItemBuilder chartRequest = new ItemBuilder(new EmptyContent());

        @Override
        public boolean handle(Visitable visitable) {
            // The local visitor gets the first chance; super.handle runs only for events that it
            // does not handle.
            return visitable.accept(eventHandler) || super.handle(visitable);
        }

    }

}
