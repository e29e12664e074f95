/*
 * Companion factory for a rectangle drawer that uses the default Style when none is given.
 */
package unnamed

import android.content.Context

fun SignDrawer.Companion.createRectSignDrawer(
    context: Context,
    color: RectSignDrawer.Color,
    style: RectSignDrawer.Style = RectSignDrawer.Style()
): RectSignDrawer = RectSignDrawer(context, color, style)
