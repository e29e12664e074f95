/*
 * Holds the broker search state that the view model and screen share: the current query, the
 * latest search result and the picked broker. An empty query publishes the recent-query
 * suggestions. Any other query is sent to the BrokersItem live object, which is then refreshed,
 * and its result arrives through dataChanged, or at once if the data is already up to date.
 * Picking a broker records the query, stores up to five recent queries as a serialized Bundle in
 * the current data holder, and navigates back.
 */
package com.fenvetro.dxmarket.client.ui.custody.search

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DefaultRepository
import com.fenvetro.dxmarket.client.util.BundleUtils
import com.fenvetro.dxmarket.client.util.RecentQueries
import unnamed.LiveObject
import unnamed.BrokersItem
import unnamed.LiveDataFactory
import unnamed.NonNullMutableLiveData
import unnamed.LiveObjectStateListener
import java.util.Locale
import kotlin.math.min

class BrokerSearchRepository(val app: DXMarketApplication) : DefaultRepository {

    val liveObject: BrokersItem
    val updates: MutableLiveData<SearchResult> = MutableLiveData()
    /**
     * Stays null until a broker is picked, and is exposed read-only through broker.
     */
    private val brokerInner: MutableLiveData<BrokerWrapper?> = LiveDataFactory.mutableOf<BrokerWrapper?>(null)
    val broker: LiveData<BrokerWrapper?>
        get() = brokerInner
    var recentQueries: RecentQueries<String>

    val query = NonNullMutableLiveData("")

    override fun isUserDependent(): Boolean {
        return true
    }

    init {
        liveObject = BrokersItem.getOrCreate(app.serviceLocator)
        recentQueries = restore()
    }

    fun onUnSubscribe(listener: LiveObjectStateListener) {
        liveObject.removeListener(listener)
    }

    fun onSubscribe(listener: LiveObjectStateListener) {
        liveObject.addListener(listener)
    }

    /**
     * Updates from any live object other than a BrokersItem are ignored.
     */
    fun dataChanged(liveObject: LiveObject) {
        if (liveObject is BrokersItem) {
            val result = SearchResult.ofResponse(liveObject.data)
            updates.value = result
        }
    }

    fun updateQuery(query: String) {
        this.query.value = query

        if (query.isEmpty()) {
            updates.value = SearchResult.ofSuggestions(recentQueries.asList())
        } else {
            liveObject.setText(query)
            liveObject.refresh()

            // If refresh left the data current, the result is published now instead of waiting for
            // dataChanged.
            if (liveObject.isUpToDate) {
                updates.value = SearchResult.ofResponse(liveObject.data)
            }
        }
    }

    fun brokerSelected(broker: BrokerWrapper) {
        // Queries of one character or fewer are not remembered, and a repeated query is removed
        // before it is added again.
        if (query.value.length > 1) {
            recentQueries.remove(query.value)
            recentQueries.add(query.value)
            save()
        }

        brokerInner.value = broker

        app.navigator.back()

        val context = app.contextProxy.context
        if (context is AppCompatActivity) {
            context.setTitle(broker.summary)
        }
    }

    fun suggestionSelected(suggestion: String) {
        updateQuery(suggestion)
    }

    internal fun save() {
        val bundle = Bundle()

        val list = recentQueries.asList()
        // At most five entries are stored. For example, a list of seven saves indexes 0 to 4 under
        // keys that end in the index.
        val limit = min(5, list.size)
        bundle.putInt("LAST_QUERY_COUNT_LIMIT", limit)

        for (i in 0 until limit) {
            val key = String.format(Locale.US, "%s%d", "BROKER_SEARCH_RECENT_ITEM_", i)
            bundle.putString(key, list[i])
        }

        app.currentDataHolder.recentBrokerQueries().set(BundleUtils.serialize(bundle))
    }

    internal fun restore(): RecentQueries<String> {
        val encoded = app.currentDataHolder.recentBrokerQueries().get()
        val bundle = BundleUtils.deserialize(encoded) ?: Bundle()
        val limit = bundle.getInt("LAST_QUERY_COUNT_LIMIT", 0)
        val queries = RecentQueries<String>(5)

        // Caps the stored count at five, the same limit that save uses.
        val min = min(5, limit)
        for (i in 0 until min) {
            val key = String.format(Locale.US, "%s%d", "BROKER_SEARCH_RECENT_ITEM_", i)
            queries.add(bundle.getString(key))
        }

        return queries
    }
}
