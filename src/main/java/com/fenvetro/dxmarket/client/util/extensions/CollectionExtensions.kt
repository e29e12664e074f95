package com.fenvetro.dxmarket.client.util.extensions

import com.fenvetro.mobtr.api.ElementList

/**
 * An ElementList with this collection's items, in order.
 */
fun Collection<*>.toSource(): ElementList = ElementList(this)

/**
 * A new ArrayList with this collection's items, typed as the caller expects (e.g. a raw ElementList).
 */
@Suppress("UNCHECKED_CAST")
fun <T> Collection<*>.toArrayList(): ArrayList<T> = ArrayList(this as Collection<T>)

/**
 * An ElementList with this one value.
 */
fun Any.toSource(): ElementList = ElementList(1).apply { add(this@toSource) }

/**
 * One "key=value" line per entry, e.g. for logging a push payload.
 */
fun Map<*, *>.mapToString(): String = entries.joinToString("\n") { "${it.key}=${it.value}" }
