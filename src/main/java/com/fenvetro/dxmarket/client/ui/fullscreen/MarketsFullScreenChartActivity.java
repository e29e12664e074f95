/*
 * Builds the launch intent for the markets full-screen chart and makes the navigator use the
 * markets variant of the chart fragment.
 */
package com.fenvetro.dxmarket.client.ui.fullscreen;

import android.content.Context;
import android.content.Intent;

import com.fenvetro.dxmarket.client.util.ViewUtils;

public class MarketsFullScreenChartActivity extends FullScreenChartActivity {

    public static Intent createIntent(Context context, String markerKey) {
        Intent intent = new Intent(context, MarketsFullScreenChartActivity.class);
        // The full-screen chart uses its own data source key
        intent.putExtras(ViewUtils.newArgsBuilder()
                .putString("__DATA_SOURCE_KEY__", markerKey + "__fs")
                .build());
        return intent;
    }

    @Override
    protected FullScreenChartFragment createChartFragment() {
        return new MarketsFullScreenChartFragment();
    }

}
