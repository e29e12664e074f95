/*
 * RemoteViewsService factory for the orders widget list. onDataSetChanged copies the view model's
 * order list into items, and getCount and getViewAt read only that snapshot, so rows change only
 * after the next data change. Each row fills one layout with the item's texts and gives the size
 * text the item's colour.
 */
package com.fenvetro.dxmarket.client.widget

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.R

/**
 * One row per working order of the orders widget; the rows are taken from the view model each time
 * the widget's list is told its data changed.
 */
class OrdersRemoteViewsFactory(private val context: Context, intent: Intent) : RemoteViewsService.RemoteViewsFactory {
    /**
     * Fetched once per factory from the application's dataComponent, which requires the context's
     * application to be a DXMarketApplication.
     */
    private val viewModel: OrdersWidgetViewModel = (context.applicationContext as DXMarketApplication).dataComponent.get(OrdersWidgetViewModel::class.java)
    private var items: List<OrderWidgetItem> = emptyList()

    override fun onCreate() {}

    override fun onDataSetChanged() {
        items = viewModel.orders
    }

    override fun onDestroy() {}

    override fun getCount(): Int = items.size

    override fun getViewAt(position: Int): RemoteViews = RemoteViews(context.packageName, R.layout.widget_order_item).apply {
        val item = items[position]
        setTextViewText(R.id.order_symbol, item.displaySymbol ?: item.symbol)
        setTextViewText(R.id.order_type, item.orderType)
        setTextViewText(R.id.order_price, item.price)
        setTextViewText(R.id.order_size, item.size)
        setTextColor(R.id.order_size, item.color)
        // Fills the provider's pending intent template, so a row click opens the working trades.
        setOnClickFillInIntent(R.id.order_item, Intent())
    }

    /**
     * Null lets the widget host show its default loading view.
     */
    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    /**
     * Ids are positions and are declared unstable, so the host does not match rows across updates
     * by id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = false
}
