/*
 * Dialog base that keeps a map of views by integer key and empties it after the dialog's view is
 * destroyed.
 */
package com.fenvetro.dxmarket.client.ui.account.orders

import android.view.View
import com.fenvetro.dxmarket.client.platform.BaseDialogFragment

abstract class OrdersBaseDialogFragment : BaseDialogFragment() {

    val viewCache = mutableMapOf<Int, View>()

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearViewCache()
    }
}
