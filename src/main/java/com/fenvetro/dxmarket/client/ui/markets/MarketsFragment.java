/*
 * Hosts the markets screen. It creates a MarketsPresenter, opens the full-screen chart when a
 * FullScreenChartEvent arrives, reports symbol selections to analytics, and routes results that
 * come back from child activities. While the fragment is resumed, the presenter is registered for
 * account selection changes.
 */
package com.fenvetro.dxmarket.client.ui.markets;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.client.navigation.ActivityResultHandler;
import com.fenvetro.dxmarket.client.ui.alert.AlertRepository;
import com.fenvetro.dxmarket.client.ui.fullscreen.MarketsFullScreenChartActivity;
import com.fenvetro.dxmarket.client.util.extensions.ViewExtensions;

import unnamed.AbstractVisitor;
import unnamed.EventTypes;
import unnamed.AppResources;
import unnamed.AppScreen;
import unnamed.BaseController;
import unnamed.GedikBaseScreenFragment;
import unnamed.FullScreenChartEvent;
import unnamed.OpenOrderEvent;
import unnamed.ParamKeys;
import unnamed.ScreenIdentifier;
import unnamed.TextEvent;
import unnamed.Visitable;
import unnamed.Visitor;

public class MarketsFragment extends GedikBaseScreenFragment {

    /**
     * False until the first SymbolSelectedEvent reaches this fragment instance, and never reset
     * after that.
     */
    private boolean chartOpened;

    @Override
    protected ScreenIdentifier getScreenAnalytics() {
        return AppScreen.markets;
    }

    @Override
    public boolean handle(Visitable event) {
        // This fragment's visitor sees the event first; super.handle only gets it when the visitor
        // returns false.
        return event.accept(eventListener) || super.handle(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes are tested before the request code, so 101 or 105 take effect whatever
        // request produced them. Only other results of request 1001 go to ActivityResultHandler.
        if (resultCode == 101) {
            getLifecycleObservers().post(new OpenOrderEvent(this));
        } else if (resultCode == 105) {
            getLifecycleObservers().post(new TextEvent(this, getDxApplication().getDataComponent().get(AlertRepository.class).getSymbol()));
        } else if (requestCode == 1001) {
            ActivityResultHandler.handleResult(getDxApplication().createNavigation(), resultCode, (AppCompatActivity) getActivity());
        }
    }

    @Override
    protected BaseController createPresenter() {
        return new MarketsPresenter(getContext(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is checked again inside the runnable because it can be destroyed during the 250
        // ms delay.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() != null) {
                    ViewExtensions.hideKeyboard(MarketsFragment.this.getView());
                }
            }
        }, 250L);
        // The cast holds because createPresenter builds a MarketsPresenter. onPause removes the
        // same listener, so it stays registered only while the fragment is resumed.
        getDxApplication().getAccountSelection().addListener((MarketsPresenter) getPresenter2());
    }

    @Override
    public void onPause() {
        super.onPause();
        getDxApplication().getAccountSelection().removeListener((MarketsPresenter) getPresenter2());
    }

    @Override
    protected Integer getTitleResId() {
        return AppResources.string.markets_title;
    }

    @Override
    protected String getFragmentTagName() {
        return "VIDEO_URL_MARKETS";
    }

    @Override
    protected boolean isNavigationEnabled() {
        return false;
    }

    private Visitor eventListener = new AbstractVisitor() {
        @Override
        public boolean visit(FullScreenChartEvent event) {

            getDxApplication().getAnalytics().markFlag(2);
            // Request code 1001 sends this activity's result to the last branch of
            // onActivityResult.
            startActivityForResult(MarketsFullScreenChartActivity.createIntent(getActivity(), "Markets"), 1001);
            return true;
        }

        @Override
        public boolean visit(SymbolSelectedEvent event) {
            // The first selection is sent as screen text, and every later one as an
            // INSTRUMENT_SELECTED event.
            if (!chartOpened) {
                chartOpened = true;
                getDxApplication().getAnalytics().getTarget().sendScreenText(AppScreen.markets, event.getSymbol());
            } else {
                getDxApplication().getAnalytics().getTarget().sendSetting(EventTypes.INSTRUMENT_SELECTED, AppScreen.markets, ParamKeys.INSTRUMENT_SELECTED, event.getSymbol());
            }
            return true;
        }
    };
}
