/*
 * Builds deferred colour values: each function returns a lambda that does nothing until it is
 * invoked with a Context, and then it either returns the fixed ARGB int or resolves a colour
 * resource or theme attribute at that moment.
 */
package unnamed

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.fenvetro.dxmarket.client.util.ResourceUtils

internal fun ColorScope.literalColor(@ColorInt color: Int): ContextValue<Int> = { color }

internal fun ColorScope.colorResource(@ColorRes id: Int): ContextValue<Int> = {
    ContextCompat.getColor(this, id)
}

internal fun ColorScope.themeColorResource(@AttrRes id: Int): ContextValue<Int> = {
    ResourceUtils.getAttrColor(this, id)
}

internal fun themeColor(@AttrRes attr: Int): ContextValue<Int> = {
    ResourceUtils.getAttrColor(this, attr)
}
