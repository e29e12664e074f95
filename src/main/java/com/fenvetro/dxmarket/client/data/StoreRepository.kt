/*
 * Base for user-dependent repositories that persist state as a Bundle: subclasses implement public
 * save and restore plus the protected bundle hooks, while lifecycle methods and clear default to
 * no-ops.
 */
package com.fenvetro.dxmarket.client.data

import android.os.Bundle
import com.fenvetro.dxmarket.client.DXMarketApplication

abstract class StoreRepository(val app: DXMarketApplication) :
    DataListener {
    override fun isUserDependent(): Boolean {
        return true
    }

    override fun init() {
    }

    override fun retire() {
    }

    open fun clear() {}


    abstract fun save(): Bundle?
    abstract fun restore(bundle: Bundle?)

    protected abstract fun saveBundle(save: Bundle?)
    protected abstract fun restoreBundle(): Bundle?
}
