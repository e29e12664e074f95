/*
 * Interface for scroll helpers, carrying the directions they accept. NONE means leave the position
 * as it is.
 */
package com.fenvetro.dxmarket.client.util.view

interface ScrollController {

    enum class ScrollDirection {
        UP,
        DOWN,
        NONE
    }
}
