/*
 * Maps the default locale's text direction to LTR or RTL, each carrying the matching View
 * layout-direction constant.
 */
package com.fenvetro.dxmarket.client.util.view

import android.view.View
import java.util.Locale
import androidx.core.text.TextUtilsCompat

enum class LayoutDirection(private val key: Int) {
    LTR(View.LAYOUT_DIRECTION_LTR),
    RTL(View.LAYOUT_DIRECTION_RTL);

    companion object {
        /**
         * Computed once, when the companion is first loaded, so isLayoutLtr does not follow later
         * locale changes, while currentLayoutDirection does.
         */
        private val ltrLayout = currentLayoutDirection() == LTR
        private val rtlLayout = !ltrLayout
        val isLayoutLtr: Boolean
            get() {
                return ltrLayout
            }

        fun currentLayoutDirection(): LayoutDirection {
            // Example: an Arabic default locale yields LAYOUT_DIRECTION_RTL and so RTL, while any
            // other result, English included, gives LTR.
            return if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                RTL
            } else {
                LTR
            }
        }
    }
}
