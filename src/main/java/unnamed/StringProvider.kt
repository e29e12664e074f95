@file:JvmName("StringProviderKt")
@file:JvmMultifileClass

package unnamed

import android.content.Context

/**
 * Text that is resolved only when a context is at hand.
 */
typealias StringProvider = Context.() -> String
