/*
 * Exposes two observable values, a feature-toggle URL and a start-up feature set, as a data
 * listener whose init and retire do nothing and which reports itself as not user-dependent.
 */
package com.fenvetro.dxmarket.client.net.rest

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DataListener
import unnamed.AppStartFeatureSet
import unnamed.VersionedLiveData

class FeatureToggleRepository(app: DXMarketApplication): DataListener {
    val featureToggleURL: VersionedLiveData<String> = VersionedLiveData()
    val featureToggleUpdated: VersionedLiveData<AppStartFeatureSet> = VersionedLiveData()

    override fun init() {
    }

    override fun retire() {
    }

    override fun isUserDependent(): Boolean {
        return false
    }
}
