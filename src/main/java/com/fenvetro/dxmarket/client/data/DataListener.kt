/*
 * Lifecycle contract: init after creation, retire on release, plus a user-dependence flag.
 */
package com.fenvetro.dxmarket.client.data

interface DataListener {
    fun init()
    fun retire()
    fun isUserDependent(): Boolean
}
