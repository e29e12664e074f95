/*
 * Draws each orders widget instance: a list filled remotely by OrdersWidgetService, two tabs
 * styled from the view model's instrument group, and click intents. Tab clicks send the switcher
 * actions that the base provider handles. List row clicks open the side-navigation activity on the
 * working trades screen for the shown group.
 */
package com.fenvetro.dxmarket.client.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.R
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikBaseSideNavigationActivity
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType

class OrdersWidgetProvider : InstrumentTypeSwitcherWidgetProvider() {
    override fun createViewModel(context: Context): InstrumentTypeSwitcherWidgetViewModel = (context.applicationContext as DXMarketApplication).dataComponent.get(OrdersWidgetViewModel::class.java)

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { appWidgetId ->
            val widgetId = appWidgetId
            val serviceIntent = Intent(context, OrdersWidgetService::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                // Setting the intent's own URI as its data makes the intents for different widget
                // ids compare as different. Without it, the system could serve every instance from
                // one list factory.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }

            createViewModel(context).run {
                RemoteViews(context.packageName, R.layout.widget_orders).also {
                    it.setRemoteAdapter(R.id.orders_list, serviceIntent)
                    it.setEmptyView(R.id.orders_list, R.id.orders_empty_view)

                    // Any value other than STOCKS_GROUP counts as derivatives. For example,
                    // DERIVATIVES_GROUP gives the derivatives tab the selected drawable and text
                    // colour.
                    val isEquities = instrumentType == InstrumentType.STOCKS_GROUP

                    it.setInt(R.id.equities_tab, "setBackgroundResource", if (isEquities) R.drawable.equities_tab_selected else R.drawable.equities_tab_unselected)
                    it.setTextColor(R.id.equities_tab, context.resources.getColor(getTabColorRes(isEquities)))

                    it.setInt(R.id.derivatives_tab, "setBackgroundResource", if (!isEquities) R.drawable.derivatives_tab_selected else R.drawable.derivatives_tab_unselected)
                    it.setTextColor(R.id.derivatives_tab, context.resources.getColor(getTabColorRes(!isEquities)))

                    it.setOnClickPendingIntent(R.id.equities_tab, createActionIntent(context, "com.fenvetro.gedik.EQUITIES"))
                    it.setOnClickPendingIntent(R.id.derivatives_tab, createActionIntent(context, "com.fenvetro.gedik.DERIVATIVES"))

                    val onClickIntent = Intent(context, GedikBaseSideNavigationActivity::class.java).apply {
                        action = Intent.ACTION_VIEW
                        putExtra("trades.instrument_type", if (isEquities) "STOCK" else "FUTURES")
                        putExtra("screen", "trades")
                        putExtra("trades.type", "WORKING")
                    }
                    // This is the shared template for list row clicks. Under the RemoteViews
                    // collection model, each row adds its own details through a fill-in intent.
                    it.setPendingIntentTemplate(R.id.orders_list, PendingIntent.getActivity(context, 0, onClickIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                    appWidgetManager.updateAppWidget(widgetId, it)
                }
            }
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
