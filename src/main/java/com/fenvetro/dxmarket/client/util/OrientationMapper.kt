/*
 * Maps an orientation sign to a drawable: -1 gives negative, 1 gives positive, and any other
 * value, such as 0 or 2, gives neutral.
 */
package com.fenvetro.dxmarket.client.util

import unnamed.AppResources

class OrientationMapper {
    companion object {
        fun toOrientationResource(orientation: Int) : Int {
            when (orientation) {
                -1 -> return AppResources.drawable.orientation_negative
                1 -> return AppResources.drawable.orientation_positive
                else -> return AppResources.drawable.orientation_neutral
            }
        }
    }
}
