/*
 * Re-declares the DataListener contract unchanged, so implementers must supply all three methods.
 */
package com.fenvetro.dxmarket.client.data

interface UserDefaultRepository : DataListener {
    override fun init()

    override fun isUserDependent(): Boolean

    override fun retire()
}
