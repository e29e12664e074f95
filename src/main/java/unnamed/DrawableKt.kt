/*
 * Loads drawables from resources and throws IllegalArgumentException when a drawable is missing,
 * so callers get no null. The DrawableScope helpers defer the load into a lambda that runs later
 * with a Context.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.fenvetro.dxmarket.client.util.ResourceUtils

internal fun Context.getDrawableOrThrow(@DrawableRes id: Int): Drawable = ContextCompat
    .getDrawable(this, id) ?: throw IllegalArgumentException(
    "No drawable was found for resource $id"
)

internal fun DrawableScope.drawableResource(@DrawableRes id: Int): ContextValue<Drawable> = { getDrawableOrThrow(id) }

internal fun DrawableScope.themedDrawableResource(@DrawableRes id: Int): ContextValue<Drawable> =
    { getDrawableOrThrow(ResourceUtils.getAttrResourceId(this, id)) }
