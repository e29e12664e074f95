/*
 * Gives DataListener no-op init and retire and marks implementers as not user-dependent.
 */
package com.fenvetro.dxmarket.client.data

interface DefaultRepository : DataListener {
    override fun init() {}

    override fun isUserDependent(): Boolean {
        return false
    }

    override fun retire() {}
}
