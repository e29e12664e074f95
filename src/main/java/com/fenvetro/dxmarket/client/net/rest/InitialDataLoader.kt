/*
 * Wires the feature-toggle fetch on first use: after that, each URL the repository emits triggers
 * a fetch.
 */
package com.fenvetro.dxmarket.client.net.rest

import com.fenvetro.dxmarket.client.DXMarketApplication

/**
 * Loads the first data of each new connection: the brand's feature toggles, fetched from the URL
 * the balancer hands with the connection (FeatureToggleRepository.featureToggleURL).
 */
class InitialDataLoader(private val app: DXMarketApplication) {
    private var started = false

    /** Called on the main thread for every new connection; the URL observer is added once. */
    fun load() {
        // observeForever has no lifecycle to end it, so this flag keeps repeated load calls from
        // stacking duplicate observers that would each fetch.
        if (!started) {
            started = true
            app.dataComponent.get(FeatureToggleRepository::class.java).featureToggleURL
                .observeForever { url -> app.rootModule.featureToggleFetcher.fetchFeatureToggles(url) }
        }
    }
}
