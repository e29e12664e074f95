/*
 * Builds an ArrayFilterList pre-sized to the argument count. Exposes an ElementSequence as an
 * Iterable over SequenceIterator, and adds an unchecked typed element lookup.
 */
package com.fenvetro.dxmarket.client.util

import java.util.Collections
import unnamed.ArrayFilterList
import unnamed.ElementSequence

fun arrayListOf(vararg objects: Any?): ArrayFilterList {
    val list = ArrayFilterList(objects.size)
    Collections.addAll(list, *objects)
    return list
}

fun <T> ElementSequence.asIterable(): Iterable<T> {
    return object : Iterable<T> {
        override fun iterator(): Iterator<T> {
            return SequenceIterator(this@asIterable)
        }
    }
}

fun <T> ElementSequence.elementAt(i: Int): T = elementAt(i) as T
