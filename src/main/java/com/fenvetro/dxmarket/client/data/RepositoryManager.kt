/*
 * Caches one DataListener per class, creating each lazily by reflection and calling its init, and
 * retires all of them together. User-dependent repositories are evicted on retire, so the next get
 * builds and inits a fresh instance.
 */
package com.fenvetro.dxmarket.client.data

import com.fenvetro.dxmarket.client.DXMarketApplication
import java.util.HashMap

class RepositoryManager(private val app: DXMarketApplication) {
    private val repositories = HashMap<Class<*>, DataListener>()

    operator fun <T : DataListener?> get(clazz: Class<T>): T {
        if (!repositories.containsKey(clazz)) {
            // Each repository class needs a constructor taking a single DXMarketApplication,
            // otherwise reflection throws here.
            val dataListener = clazz.getDeclaredConstructor(DXMarketApplication::class.java)
                .newInstance(app) as DataListener
            dataListener.init()
            repositories[clazz] = dataListener
        }
        return clazz.cast(repositories[clazz])!!
    }

    fun retireAll() {
        val entryIterator = repositories.entries.iterator()
        while (entryIterator.hasNext()) {
            val entry = entryIterator.next()
            val dataListener = entry.value
            dataListener.retire()
            // Other repositories stay cached and are not init'ed again.
            if (dataListener.isUserDependent()) {
                entryIterator.remove()
            }
        }
    }

    /** Logging out drops the user's data. */
    fun clear() = retireAll()
}
