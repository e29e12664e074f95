/*
 * The two directions, up and down, offered by the alert condition slider.
 */
package com.fenvetro.dxmarket.client.ui.alert.slider

enum class Direction {
    UP, DOWN
}
