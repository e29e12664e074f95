package com.fenvetro.dxmarket.client.util.extensions

import unnamed.RecordAccessor
import unnamed.RowPosition

/**
 * The cast is unchecked because of erasure, so a wrong T fails only where the caller first uses
 * the item.
 */
fun <T> RecordAccessor.getByIndex(index: RowPosition): T = getItem(index) as T

/**
 * The result keeps the order of indexes, and duplicate indexes yield the same item more than once.
 */
fun <T> RecordAccessor.getAllByIndexes(indexes: List<RowPosition>): List<T> = indexes.map {
    getByIndex<T>(it)
}.toList()

/**
 * This index, or null when it is negative, as indexOf and indexOfFirst give for no match.
 */
fun Int.toNonNegativeInteger(): Int? = takeIf { it >= 0 }
