/*
 * Creates all view holders for a screen's inflated root, given its token and orientation.
 */
package unnamed

import android.view.View

interface ViewHolderFactory {
    fun createViewHolders(
        rootView: View,
        screenFragment: ScreenView,
        guid: String,
        landscape: Boolean
    ): List<BaseViewHolder<*>>
}
