/*
 * Walks an ElementSequence by index from 0 to size-1. The index starts at -1 and is advanced
 * before each read.
 */
package com.fenvetro.dxmarket.client.util

import unnamed.ElementSequence

class SequenceIterator<T> (private val list: ElementSequence) : Iterator<T> {

    private var index = -1

    override fun hasNext(): Boolean {
        return index < list.size() -1
    }

    override fun next(): T {
        return list.elementAt<T>(++index)
    }
}
