/*
 * Factories for string providers, which are lambdas that produce text from a Context each time
 * they run. The text comes from literals, format resources or error details.
 */
@file:JvmName("StringProviderKt")
@file:JvmMultifileClass

package unnamed

import androidx.annotation.StringRes
import com.fenvetro.dxmarket.client.util.ServerMessages

internal fun String.fromString(): StringProvider = fromCharSequence(this)

/**
 * toString runs on every call, so a mutable CharSequence is read as it is at that time.
 */
internal fun fromCharSequence(message: CharSequence): StringProvider = { message.toString() }

/**
 * JvmName prevents a JVM signature clash: the receiver becomes the first parameter and would then
 * match the top-level overload. The Int receiver version below needs its name for the same reason.
 */
@JvmName("charSequenceProvider")
internal fun CharSequence.fromCharSequence(): StringProvider = fromCharSequence(message = this)

internal fun fromFormatResource(@StringRes stringResId: Int, vararg params: Any): StringProvider =
    { getString(stringResId, *params) }

@JvmName("formatResourceProvider")
internal fun @receiver:StringRes Int.fromFormatResource(vararg params: Any): StringProvider =
    { getString(this@fromFormatResource, *params) }

internal fun ErrorDetails.fromErrorInfo(): StringProvider = { ServerMessages.getServerMessage(this, this@fromErrorInfo) }
