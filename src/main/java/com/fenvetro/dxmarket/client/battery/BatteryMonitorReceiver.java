/*
 * A broadcast receiver that reports to the application's analytics battery tracker when the system
 * low-battery action arrives, and ignores every other action.
 */
package com.fenvetro.dxmarket.client.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenvetro.dxmarket.client.DXMarketApplication;

public class BatteryMonitorReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if ("android.intent.action.BATTERY_LOW".equalsIgnoreCase(intent.getAction())) {
            // The cast assumes the process's application object is a DXMarketApplication and
            // throws ClassCastException otherwise.
            DXMarketApplication application = (DXMarketApplication) context.getApplicationContext();
            application.getAnalytics().getBatteryTracker().onBatteryLow(0.15d);
        }

    }

}
