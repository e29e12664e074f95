/*
 * A two-value choice that OpenPageAction carries to pick in-app or browser opening.
 */
package com.fenvetro.dxmarket.client.navigation

/**
 * Where a page opens: inside the app or in an external browser.
 */
enum class PageTarget {
    INTERNAL,
    EXTERNAL
}
