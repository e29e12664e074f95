/*
 * The contract for screens. The default token is the canonical name of the runtime class, so all
 * instances of one class share it.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

interface ScreenView {
    object ScreenTokens {
        fun tokenOf(screen: ScreenView) = ClassNameResolver.canonicalNameOf(screen::class.java)
    }

    fun getLifecycleOwner(): LifecycleOwner
    fun getScreenToken(): String
}
