/*
 * Passes the screen's actions, subscription calls and live object changes straight to
 * BrokerSearchRepository, and exposes its query, its updates and the picked broker.
 */
package com.fenvetro.dxmarket.client.ui.custody.search

import com.fenvetro.dxmarket.client.DXMarketApplication
import unnamed.LiveObject
import unnamed.BaseViewModel

class BrokerSearchViewModel(app: DXMarketApplication) : BaseViewModel(app) {
    private val repository = app.dataComponent.get(BrokerSearchRepository::class.java)
    private val liveObject = repository.liveObject
    val updates = repository.updates
    val query = repository.query
    private var recentQueries = repository.recentQueries

    /**
     * Registers this view model as a listener on the repository's BrokersItem, so that its
     * dataChanged receives the search results.
     */
    override fun onSubscribe() {
        repository.onSubscribe(this)
    }

    override fun onUnSubscribe() {
        repository.onUnSubscribe(this)
    }

    override fun dataChanged(liveObject: LiveObject) {
        repository.dataChanged(liveObject)
    }

    fun updateQuery(query: String) {
        repository.updateQuery(query)
    }

    fun brokerSelected(broker: BrokerWrapper) {
        repository.brokerSelected(broker)
    }

    fun suggestionSelected(suggestion: String) {
        repository.suggestionSelected(suggestion)
    }

    fun getBroker() = repository.broker
}
