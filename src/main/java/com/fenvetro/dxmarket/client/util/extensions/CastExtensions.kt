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

/**
 * Runs [block] with both values when neither is null and returns its result; otherwise null.
 */
@JvmName("ifBothNotNullOf")
inline fun <A : Any, B : Any, R> ifBothNotNull(first: A?, second: B?, block: (A, B) -> R): R? =
    if (first != null && second != null) block(first, second) else null

/**
 * Runs [block] with this value and [other] when neither is null and returns its result; otherwise null.
 */
inline fun <A : Any, B : Any, R> A?.ifBothNotNull(other: B?, block: (A, B) -> R): R? =
    ifBothNotNull(this, other, block)
