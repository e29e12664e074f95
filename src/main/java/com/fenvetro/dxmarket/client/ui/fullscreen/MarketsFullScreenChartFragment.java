/*
 * Reports the full-screen chart under the markets screen and attaches a lifecycle listener with a
 * single analytics item source.
 */
package com.fenvetro.dxmarket.client.ui.fullscreen;

import java.util.Collections;

import unnamed.AppScreen;
import unnamed.CompositeLifecycle;
import unnamed.ItemSource;
import unnamed.ScreenIdentifier;
import unnamed.UiCallbacks;

public class MarketsFullScreenChartFragment extends FullScreenChartFragment {

    @Override
    protected ScreenIdentifier getScreenAnalytics() {
        return AppScreen.markets;
    }

    @Override
    protected UiCallbacks createLifecycleListener() {
        return new CompositeLifecycle(Collections.singletonList(
                new ItemSource(getDxApplication().getAnalytics(), getScreenAnalytics())));
    }

}
