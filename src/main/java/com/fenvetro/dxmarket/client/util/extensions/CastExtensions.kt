package com.fenvetro.dxmarket.client.util.extensions

/**
 * This value as T; a value of another type fails here with ClassCastException.
 */
inline fun <reified T> Any?.cast(): T = this as T

/**
 * [value] as T; a value of another type fails here with ClassCastException.
 */
@JvmName("castValue")
inline fun <reified T> cast(value: Any?): T = value as T

/**
 * This value as T, unchecked because of erasure: a wrong T fails only where the result is used.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.uncheckedCast(): T = this as T

/**
 * This value, which must not be null; null fails here with NullPointerException.
 */
fun <T : Any> T?.unwrap(): T = this!!
