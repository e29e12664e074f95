/*
 * Companion factory for a circle-and-line drawer that falls back to the default Style.
 */
package unnamed

import android.content.Context

fun SignDrawer.Companion.createCircleLineSignDrawer(
    context: Context,
    tone: Tone,
    style: CircleLineSignDrawer.Style = CircleLineSignDrawer.Style()
) = CircleLineSignDrawer(context, tone, style)
