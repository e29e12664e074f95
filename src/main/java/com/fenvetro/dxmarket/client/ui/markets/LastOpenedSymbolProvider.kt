/*
 * Exposes a nullable last opened symbol; implementations may narrow it to non-null.
 */
package com.fenvetro.dxmarket.client.ui.markets

interface LastOpenedSymbolProvider {
    val lastOpenedSymbol: String?
}
