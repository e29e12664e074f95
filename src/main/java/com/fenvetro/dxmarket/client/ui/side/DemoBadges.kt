/*
 * Holds the demo badge view ids; @JvmField lets Java read the array as a plain static field.
 */
package com.fenvetro.dxmarket.client.ui.side

import unnamed.AppResources

/**
 * Ids of the demo badges (DemoBadgeView) on the quick navigation bar.
 */
object DemoBadges {
    @JvmField
    val DEMO_BADGES_IDS = intArrayOf(AppResources.id.quick_navigation_demo_badge)
}
