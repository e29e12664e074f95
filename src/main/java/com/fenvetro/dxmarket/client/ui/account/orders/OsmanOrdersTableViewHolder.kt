/*
 * Orders table holder that fixes the last GedikOrdersTableViewHolder argument to true and passes
 * every other argument through unchanged.
 */
package com.fenvetro.dxmarket.client.ui.account.orders

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen
import unnamed.FormattingApi
import unnamed.Listener

class OsmanOrdersTableViewHolder(
    context: Context,
    view: View,
    listener: Listener,
    formatter: FormattingApi,
    gedikScreen: GedikScreen)
    : GedikOrdersTableViewHolder(context, view, listener, formatter, gedikScreen, true)
