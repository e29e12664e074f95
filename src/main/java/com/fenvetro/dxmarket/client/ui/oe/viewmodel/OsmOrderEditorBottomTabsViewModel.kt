/*
 * An order editor variant of the analysis bottom tabs model, with its own expanded state held as
 * non-null live data that starts as true.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.tabs.OsmanAnalysisBottomTabsViewModel
import unnamed.NonNullMutableLiveData

class OsmOrderEditorBottomTabsViewModel(app: DXMarketApplication) :
    OsmanAnalysisBottomTabsViewModel(app) {
    private val isExpanded: NonNullMutableLiveData<Boolean> = NonNullMutableLiveData(true)

    override fun isExpanded(): NonNullMutableLiveData<Boolean> = isExpanded
}
