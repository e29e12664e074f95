/*
 * Holds the custody state that CustodyViewModel gets from the data component: an updates value
 * that starts as CustodyResponse.INSTANCE, and a nullable filter that stays unset until setFilter
 * runs.
 */
package com.fenvetro.dxmarket.client.ui.custody

import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DefaultRepository
import unnamed.AggregationFilter
import unnamed.CustodyResponse
import unnamed.NonNullMutableLiveData

class BaseCustodyDataRepository(app: DXMarketApplication) : DefaultRepository {

    val updates = NonNullMutableLiveData(CustodyResponse.INSTANCE)

    val filter = MutableLiveData<AggregationFilter?>()

    override fun isUserDependent(): Boolean = true
}
