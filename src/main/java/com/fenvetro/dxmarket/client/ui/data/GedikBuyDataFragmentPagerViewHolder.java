/*
 * Wires a ViewPager of three BuyDataPeriodFragment pages (all, stocks, derivatives) to tabs and to
 * the shared BuyDataRepository's instrument type. Selecting a page writes that page's type to the
 * repository, and the initial page is taken from the repository's current value. The adapter acts
 * as a Listener on each page fragment's lifecycle observers and re-dispatches what it receives
 * through its own EventBus to the parent listener and to this holder. BuyDataScreen's on and off
 * tokens, arriving as updates, attach or detach the adapter from the page fragments the fragment
 * manager already holds.
 */
package com.fenvetro.dxmarket.client.ui.data;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenvetro.dxmarket.client.ui.data.period.BuyDataPeriodFragment;
import com.fenvetro.dxmarket.client.ui.generic.GedikSimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.pager.tabs.DefaultViewPagerTabsViewHolder;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.AppResources;
import unnamed.Dispatcher;
import unnamed.EventBus;
import unnamed.Listener;
import unnamed.TabsHolder;
import unnamed.Visitable;

public class GedikBuyDataFragmentPagerViewHolder extends GedikSimpleViewHolder {

    public static class PeriodPagerAdapter extends FragmentPagerAdapter implements Listener {

        private final Context context;
        /**
         * A private EventBus. The listener given to the constructor is registered first, and the
         * holder registers itself afterwards.
         */
        private Dispatcher dispatcher;
        private final FragmentManager fragmentManager;

        public PeriodPagerAdapter(Context context, FragmentManager fm, Listener listener) {
            super(fm);
            this.context = context;
            this.fragmentManager = fm;
            dispatcher = new EventBus();
            dispatcher.register(listener);
        }

        /**
         * Maps 1 to stocks and 2 to derivatives. Every other position, including 0 and
         * out-of-range values, maps to ALL.
         */
        public InstrumentType getInstrumentTypeAt(int position) {
            if (position == 1) {
                return InstrumentType.STOCKS_GROUP;
            }
            if (position == 2) {
                return InstrumentType.DERIVATIVES_GROUP;
            }
            return InstrumentType.ALL;
        }

        /**
         * The inverse of getInstrumentTypeAt. ALL, any other type and null all map to page 0. For
         * example, STOCKS_GROUP maps to 1, and getInstrumentTypeAt(1) gives STOCKS_GROUP back.
         */
        public int getPositionFor(InstrumentType type) {
            if (type == InstrumentType.STOCKS_GROUP) {
                return 1;
            } else if (type == InstrumentType.DERIVATIVES_GROUP) {
                return 2;
            }
            return 0;
        }

        @Override
        public Fragment getItem(int position) {
            BuyDataPeriodFragment f = BuyDataPeriodFragment.newInstance(getInstrumentTypeAt(position));
            // Registers the adapter on each newly created page so that page's events reach the
            // dispatcher.
            f.getLifecycleObservers().register(this);
            return f;
        }

        public Dispatcher getDispatcher() {
            return dispatcher;
        }

        @Override
        public int getCount() {
            // Must stay in step with getPageTitle and the position mappings, which only know
            // positions 0 to 2.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0: {
                    return context.getString(AppResources.string.buy_data_tab_all);
                }
                case 1: {
                    return context.getString(AppResources.string.buy_data_tab_stocks);
                }
                case 2: {
                    return context.getString(AppResources.string.buy_data_tab_derivatives);
                }
                default: {
                    // Positions outside 0 to 2 are rejected rather than given a blank title.
                    throw new IllegalArgumentException("position");
                }
            }
        }

        /**
         * FragmentPagerAdapter calls getItem only for pages the manager does not already hold.
         * Pages it keeps or restores are therefore found by tag here and registered again; pages
         * not yet created are skipped.
         */
        public void attachObservers() {
            for (int i = 0; i < getCount(); i++) {
                Fragment page = fragmentManager.findFragmentByTag(makeItemTag(AppResources.id.buy_data_pager, i));
                if (page != null) {
                    BuyDataPeriodFragment period = (BuyDataPeriodFragment) page;
                    period.getLifecycleObservers().register(this);
                }
            }
        }

        public void detachObservers() {
            for (int i = 0; i < getCount(); i++) {
                Fragment page = fragmentManager.findFragmentByTag(makeItemTag(AppResources.id.buy_data_pager, i));
                if (page != null) {
                    BuyDataPeriodFragment period = (BuyDataPeriodFragment) page;
                    period.getLifecycleObservers().unregister(this);
                }
            }
        }

        // Tag under which the pager's fragments are registered in the fragment manager
        private static String makeItemTag(int viewId, long id) {
            // Matches the tag format FragmentPagerAdapter assigns. The id is the position because
            // getItemId is not overridden, and the view id must be the pager's own id for the
            // lookups to find anything.
            return "android:switcher:" + viewId + ":" + id;
        }

        @Override
        public boolean handle(Visitable event) {
            // Forwards every event from the pages to all listeners on the private bus, with the
            // adapter as source.
            return dispatcher.dispatch(this, event);
        }
    }

    private final TabsHolder tabsHolder;
    private final PeriodPagerAdapter pagerAdapter;

    public GedikBuyDataFragmentPagerViewHolder(final Context context, final FragmentManager fragmentManager, final View view, final Listener parent) {
        super(context, view, parent);
        // Fails immediately if the layout has no pager with this id.
        final ViewPager pager = (ViewPager) ViewUtils.findViewOrThrow(view, AppResources.id.buy_data_pager);
        tabsHolder = new DefaultViewPagerTabsViewHolder(context, view, this);
        pagerAdapter = createAdapter(context, fragmentManager, this);
        pagerAdapter.getDispatcher().register(this);
        final BuyDataRepository repository = getDxApplication().getDataComponent().get(BuyDataRepository.class);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the repository's instrument type in step with the visible page, so the
                // page selection is the single input for the type.
                repository.setInstrumentType(pagerAdapter.getInstrumentTypeAt(position));
            }
        });
        // Restores the page from the repository before the tabs are attached. If the repository
        // value is null, getPositionFor returns 0 and the all page is shown.
        pager.setCurrentItem(pagerAdapter.getPositionFor(repository.getInstrumentType().getValue()));
        tabsHolder.attachPager(pager);
        pagerAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Rebuilds the tabs whenever the adapter reports a data-set change.
                tabsHolder.refreshTabs();
            }
        });
    }

    /**
     * An overridable hook that lets subclasses supply a different adapter.
     */
    protected PeriodPagerAdapter createAdapter(final Context context, final FragmentManager fragmentManager, final Listener parent) {
        return new PeriodPagerAdapter(context, fragmentManager, parent);
    }

    @Override
    protected Object convertUpdate(Object data) {
        // Tokens are compared with equals, so any other update object, including null, changes
        // nothing. The method always returns null.
        if (BuyDataScreen.ON_TOKEN.equals(data)) {
            pagerAdapter.attachObservers();
        } else if (BuyDataScreen.OFF_TOKEN.equals(data)) {
            pagerAdapter.detachObservers();
        }
        return null;
    }
}
