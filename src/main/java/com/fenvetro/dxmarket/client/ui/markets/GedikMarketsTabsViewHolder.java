/*
 * Builds the markets screen's six tabs and turns each selected tab into a displayed symbol. A tab
 * tag is either one symbol or two comma-separated symbols, and the second form shows a segmented
 * control for switching within the pair. Each shown symbol is dispatched as an
 * InstrumentWatchAction, saved as the last opened symbol, and then announced with a
 * SymbolSelectedEvent. The page tag is saved as well, so the constructor can restore both the page
 * and the symbol the next time it runs.
 */
package com.fenvetro.dxmarket.client.ui.markets;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

import androidx.lifecycle.Observer;

import com.fenvetro.dxmarket.client.ui.components.SegmentedControl;
import com.fenvetro.dxmarket.client.ui.generic.GedikSimpleViewHolder;
import com.fenvetro.dxmarket.client.util.CurrencyFormatter;
import com.fenvetro.dxmarket.client.util.ResourceUtils;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import java.util.Arrays;

import unnamed.AppResources;
import unnamed.FormattingApi;
import unnamed.Instrument2;
import unnamed.InstrumentWatchAction;
import unnamed.Listener;

public class GedikMarketsTabsViewHolder extends GedikSimpleViewHolder {

    /**
     * Holds the last opened page tag and symbol; both are read here at startup and written on
     * every tab or segment change.
     */
    private final GedikMarketsRepository marketsRepository = getDxApplication().getDataComponent().get(GedikMarketsRepository.class);

    private final SegmentedControl tabControl;

    public GedikMarketsTabsViewHolder(final Context context, View owner, Listener listener, FormattingApi formatter) {
        super(context, owner, listener);

        TabHost tabHost = (TabHost) ViewUtils.findView(owner, android.R.id.tabhost);
        // setup() must run before any tab is added, because this TabHost comes from a layout
        // rather than from a TabActivity.
        tabHost.setup();
        tabHost.getTabWidget().setDividerDrawable(null);

        CurrencyFormatter.addTab(context, tabHost, AppResources.string.markets_tab_1_tag,
                AppResources.string.markets_tab_1_label, ResourceUtils.resolveAttribute(context, AppResources.attr.markets_tab_1_icon), android.R.id.tabcontent);
        CurrencyFormatter.addTab(context, tabHost, AppResources.string.markets_tab_2_tag,
                AppResources.string.markets_tab_2_label, ResourceUtils.resolveAttribute(context, AppResources.attr.markets_tab_2_icon), android.R.id.tabcontent);
        CurrencyFormatter.addTab(context, tabHost, AppResources.string.markets_tab_3_tag,
                AppResources.string.markets_tab_3_label, ResourceUtils.resolveAttribute(context, AppResources.attr.markets_tab_3_icon), android.R.id.tabcontent);
        CurrencyFormatter.addTab(context, tabHost, AppResources.string.markets_tab_4_tag,
                AppResources.string.markets_tab_4_label, ResourceUtils.resolveAttribute(context, AppResources.attr.markets_tab_4_icon), android.R.id.tabcontent);
        CurrencyFormatter.addTab(context, tabHost, AppResources.string.markets_tab_5_tag,
                AppResources.string.markets_tab_5_label, ResourceUtils.resolveAttribute(context, AppResources.attr.markets_tab_5_icon), android.R.id.tabcontent);
        CurrencyFormatter.addTab(context, tabHost, AppResources.string.markets_tab_6_tag,
                AppResources.string.markets_tab_6_label, ResourceUtils.resolveAttribute(context, AppResources.attr.markets_tab_6_icon), android.R.id.tabcontent);

        tabControl = (SegmentedControl) ViewUtils.findView(owner, AppResources.id.markets_tab_control);
        TabHost.OnTabChangeListener tabChangeListener = new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String now) {
                // a page tag with two comma-separated symbols gets a segment selector between them
                if (now.indexOf(",") > 0) {
                    // Only the first two parts are used. With a leading comma indexOf returns 0,
                    // so a tag like ",X" takes the single-symbol branch.
                    String[] symbols = now.split(",");
                    tabControl.setOnSegmentSelectedListener(new Observer() {
                        @Override
                        public void onChanged(Object tab) {
                            handleSegment((SegmentedControl.SegmentValue) tab);
                        }

                        public void handleSegment(SegmentedControl.SegmentValue tab) {
                            // Segment values that are not PageTab are ignored, since only a
                            // PageTab carries the symbol.
                            if(tab instanceof PageTab) {
                                PageTab pageTab = (PageTab) tab;
                                showSymbol(pageTab.symbol);
                            }
                        }
                    });
                    FormattingApi formatter = getDxApplication().getRootModule().getDefaultChartCache();
                    // Segment ids are the positions 0 and 1, which match the setSelectedId calls
                    // below.
                    tabControl.setSegments(Arrays.asList(
                            new PageTab(symbols[0], 0, formatter.getFormattedSymbol(createSymbolItem(symbols[0]))),
                            new PageTab(symbols[1], 1, formatter.getFormattedSymbol(createSymbolItem(symbols[1])))),
                            null, SegmentedControl.Defaults.create(context));
                    // Reopening a pair reselects the half viewed last: for tag "A,B" with B as the
                    // last symbol, segment 1 is chosen, and otherwise segment 0.
                    if(symbols[1].equals(marketsRepository.getLastOpenedSymbol())) {
                        tabControl.setSelectedId(1);
                    } else {
                        tabControl.setSelectedId(0);
                    }
                    tabControl.setVisibility(View.VISIBLE);
                } else {
                    tabControl.setVisibility(View.GONE);
                    showSymbol(now);
                }
                // Saved after either branch, so the next construction reopens this tab.
                marketsRepository.setLastOpenedPage(now);
            }

        };

        tabHost.setOnTabChangedListener(tabChangeListener);
        // Called directly because TabHost only notifies on an actual change. After setup() the
        // first tab is already current, so restoring that tab through setCurrentTabByTag alone
        // would never show its symbol.
        tabChangeListener.onTabChanged(marketsRepository.getLastOpenedPage());
        tabHost.setCurrentTabByTag(marketsRepository.getLastOpenedPage());
    }

    private void showSymbol(String symbol) {
        Instrument2 item = createSymbolItem(symbol);
        // The watch action goes out first. The symbol is stored before SymbolSelectedEvent is
        // dispatched, so it is already the last opened symbol when that event is handled.
        getObserverRegistry().dispatch(new InstrumentWatchAction(this, item));
        marketsRepository.setLastOpenedSymbol(symbol);
        getObserverRegistry().dispatch(new SymbolSelectedEvent(this, symbol));
    }

    private Instrument2 createSymbolItem(String symbol) {
        // Only the symbol is set; every other field of the item keeps its default.
        Instrument2 item = new Instrument2();
        item.setSymbol(symbol);
        return item;
    }

    /**
     * Pairs a segment's index and title with the raw symbol, because the title holds the formatted
     * form.
     */
    private static class PageTab extends SegmentedControl.SegmentValue {
        private final String symbol;

        public PageTab(String symbol, int index, String title) {
            super(index, title);
            this.symbol = symbol;
        }
    }

}
