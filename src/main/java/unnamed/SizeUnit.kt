/*
 * Lists units by the number of pixels one unit covers, read from the Context's display metrics
 * when a conversion runs; for example, mm at xdpi 254 gives 10.
 */
package unnamed

import android.content.Context
import android.util.DisplayMetrics

internal enum class SizeUnit(toPixels: DisplayMetrics.() -> Float) {
    px({ 1f }),
    dp({ density }),
    sp({ scaledDensity }),
    pt({ xdpi / 72f }),
    inch({ xdpi }),
    mm({ xdpi / 25.4f }),
    cm({ xdpi / 2.54f });

    val converter: Context.() -> Float = { toPixels(resources.displayMetrics) }
}
