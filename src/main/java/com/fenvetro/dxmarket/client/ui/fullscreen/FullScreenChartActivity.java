/*
 * Hosts a landscape full-screen chart. onCreate marks the shared full-screen data holder as
 * landscape and onDestroy clears it, while resume and pause start and stop screen tracking and
 * register or unregister the activity with the activity observers. The navigator's default page is
 * the fragment from createChartFragment, which subclasses replace, and it receives the intent
 * extras as arguments. Events are answered first as config lookups from app settings, then by the
 * presenter's handler, then by the base activity, and the presenter ends the activity with a
 * result code on a text or study-add event.
 */
package com.fenvetro.dxmarket.client.ui.fullscreen;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenvetro.dxmarket.client.conf.data.AppConfigData;
import com.fenvetro.dxmarket.client.conf.data.ConfigData;
import com.fenvetro.dxmarket.client.navigation.FragmentStackHost;
import com.fenvetro.dxmarket.client.ui.alert.AlertRepository;
import com.fenvetro.dxmarket.client.ui.generic.BaseGenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.fenvetro.dxmarket.client.ui.generic.activity.ActionBarDelegate;
import com.fenvetro.dxmarket.client.ui.quote.details.FullScreenDataHolder;

import unnamed.BooleanTester;
import unnamed.DashboardStack;
import unnamed.DashboardStackManager;
import unnamed.DelegatingEventVisitor;
import unnamed.OrderActionController;
import unnamed.R;
import unnamed.StudyAddEvent;
import unnamed.TextEvent;
import unnamed.TypedConfigEvent;
import unnamed.Visitable;
import unnamed.Visitor;

public class FullScreenChartActivity extends AbstractActionBarActivity implements BooleanTester, FragmentStackHost {

    /**
     * App settings built in onCreate and read by handle() to answer TypedConfigEvent lookups.
     */
    private ConfigData settings;

    @Override
    protected ActionBarDelegate createPresenter() {
        return createChartPresenter();
    }

    protected OrderActionController createChartPresenter() {
        return new FullScreenChartActivityPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDxMarketApplication().getScreenTracker().resume();
        getDxMarketApplication().getActivityObservers().register(this);
    }

    private FullScreenDataHolder getFullScreenDataHolder() {
        return getDxMarketApplication().getDataComponent().get(FullScreenDataHolder.class);
    }

    @Override
    protected void onPause() {
        getDxMarketApplication().getScreenTracker().pause();
        super.onPause();
        getDxMarketApplication().getActivityObservers().unregister(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Built before super.onCreate, so settings is non-null for any handle() call from base
        // setup onward.
        settings = new AppConfigData(getDxMarketApplication());
        super.onCreate(savedInstanceState);
        getFullScreenDataHolder().setLandscape(true);

        if (getToolbar() != null) {
            // Zero insets let the chart content start at the toolbar's edges.
            getToolbar().setContentInsetsAbsolute(0, 0);
        }

        observeFinishEvents();
    }

    @Override
    protected DashboardStack createNavigator() {
        return new DashboardStackManager(this) {

            @Override
            protected Fragment getDefaultFragment() {
                return createFragment();
            }

            protected BaseGenericFragment createFragment() {
                BaseGenericFragment fragment = createChartFragment();
                // Passing the intent extras lets the fragment read its data source key from its
                // arguments.
                fragment.setArguments(getIntent().getExtras());
                return fragment;
            }

        };
    }

    protected FullScreenChartFragment createChartFragment() {
        return new FullScreenChartFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FullScreenDataHolder holder = getFullScreenDataHolder();
        // The holder lookup may return null here, so it is checked before the landscape flag is
        // reset.
        if (holder != null) {
            holder.setLandscape(false);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_full_screen_chart;
    }

    @Override
    public boolean handle(Visitable visitable) {
        if (visitable instanceof TypedConfigEvent) {
            ConfigData config = settings;
            TypedConfigEvent typedEvent = (TypedConfigEvent) visitable;
            // The event is filled in place with the settings holder for its type and reported as
            // handled.
            typedEvent.setValue(config.getHolder(typedEvent.getType()));
            return true;
        }
        // The presenter's handler runs first; super.handle is reached only when that handler
        // returns false.
        return visitable.accept(((OrderActionController)getPresenter()).createEventHandler())
            || super.handle(visitable);
    }

    @Override
    public void onResult() {

    }

    @Override
    public boolean test(boolean isResume) {
        // A non-resume call reports to the screen tracker and closes the activity. A resume call
        // returns false and leaves everything unchanged.
        if (!isResume) {
            getDxMarketApplication().getScreenTracker().report(2);
            finish();
            return true;
        }
        return false;
    }

    /**
     * Presenter whose event handler finishes the activity with a result code for text and
     * study-add events.
     */
    private class FullScreenChartActivityPresenter extends OrderActionController<FullScreenChartActivity> {

        /**
         * The handler is built from super.createEventHandler(), the inherited handler, not the
         * override below. Events without an overload here reach that handler.
         */
        private Visitor eventHandler = new DelegatingEventVisitor(super.createEventHandler()) {

            @Override
            public boolean visit(TextEvent textEvent) {
                // The symbol is stored in the shared AlertRepository before result 105 is set, so
                // it is in place when the activity closes.
                getDxMarketApplication().getDataComponent().get(AlertRepository.class).setSymbol(textEvent.getText());
                setResult(105);
                finish();
                return true;
            }

            @Override
            public boolean visit(StudyAddEvent event) {
                activity.setResult(101);
                activity.finish();
                return true;
            }

        };

        FullScreenChartActivityPresenter(FullScreenChartActivity activity) {
            super(activity);
        }

        @Override
        public Visitor createEventHandler() {
            // The same visitor instance is returned on every call, so handle() does not build a
            // new handler per event.
            return eventHandler;
        }

    }

}
