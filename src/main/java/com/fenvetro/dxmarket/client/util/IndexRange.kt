/*
 * Index range with start and end positions. NONE is the shared empty instance, reporting -1 for
 * both ends.
 */
package com.fenvetro.dxmarket.client.util

interface IndexRange {
    val start: Int
    val end: Int

    fun isEmpty(): Boolean

    companion object {
        val NONE: IndexRange = object : IndexRange {
            override val start: Int
                get() = -1
            override val end: Int
                get() = -1

            override fun isEmpty(): Boolean {
                return true
            }
        }
    }
}
