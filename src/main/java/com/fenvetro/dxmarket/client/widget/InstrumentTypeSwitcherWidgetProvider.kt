/*
 * Base provider for home-screen widgets with an equities/derivatives tab switch. Enabling or
 * disabling the widget notifies the application and subscribes or unsubscribes the view model. Tab
 * clicks come back as broadcasts built by createActionIntent. They switch the view model's
 * instrument group and then rerun onUpdate for every instance of the concrete provider. Subclasses
 * supply the view model.
 */
package com.fenvetro.dxmarket.client.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.R
import android.content.Intent

abstract class InstrumentTypeSwitcherWidgetProvider : AppWidgetProvider() {
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        (context.applicationContext as DXMarketApplication).onFlagsChanged()
        createViewModel(context).subscribe()
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        (context.applicationContext as DXMarketApplication).onFlagsChanged()
        createViewModel(context).unsubscribe()
    }

    override fun onReceive(context: Context, intent: Intent) {
        when {
            // javaClass is the concrete subclass, so only that provider's widget ids are redrawn.
            // Other actions get the default AppWidgetProvider handling.
            intent.action == "com.fenvetro.gedik.EQUITIES" -> {
                createViewModel(context).selectEquities()
                AppWidgetManager.getInstance(context).also { onUpdate(context, it, it.getAppWidgetIds(ComponentName(context.packageName, javaClass.name))) }
            }
            intent.action == "com.fenvetro.gedik.DERIVATIVES" -> {
                createViewModel(context).selectDerivatives()
                AppWidgetManager.getInstance(context).also { onUpdate(context, it, it.getAppWidgetIds(ComponentName(context.packageName, javaClass.name))) }
            }
            else -> super.onReceive(context, intent)
        }
    }

    protected fun getTabColorRes(isSelected: Boolean): Int = if (isSelected) R.color.widget_tab_text_selected else R.color.widget_tab_text_unselected

    /**
     * Every tab uses request code 0. The intents differ by action, so each tab keeps its own
     * PendingIntent, and FLAG_UPDATE_CURRENT updates an existing one.
     */
    protected fun createActionIntent(context: Context, action: String): PendingIntent = PendingIntent.getBroadcast(
        context,
        0,
        Intent(
            context,
            javaClass
        ).apply {
            this.action = action
        },
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    abstract fun createViewModel(context: Context): InstrumentTypeSwitcherWidgetViewModel
}
