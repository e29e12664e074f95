/*
 * Keeps the order editor's last selected feed tab and a nullable scrolling state; the tab falls
 * back to MarketInfo on init or when setSelectedTabToDefault is called.
 */
package com.fenvetro.dxmarket.client.ui.order.editor

import android.os.Parcelable
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DataListener

class GedikOrderEditorTabsRepository(application: DXMarketApplication) : DataListener {
    var lastSelectedTab = "MarketInfo"
    var scrollingState: Parcelable? = null

    fun setSelectedTabToDefault() {
        lastSelectedTab = "MarketInfo"
    }

    override fun init() {
        lastSelectedTab = "MarketInfo"
    }

    override fun isUserDependent() = true
    override fun retire() {}
}
