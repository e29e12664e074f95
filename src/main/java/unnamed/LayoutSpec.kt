/*
 * Adds a gravity value, default 0, to margin-aware layout specs.
 */
package unnamed

import android.content.Context

abstract class LayoutSpec(context: Context) : MarginLayoutView(context) {
    var gravity: Int = 0
}
