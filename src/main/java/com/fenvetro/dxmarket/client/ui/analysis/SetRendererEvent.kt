/*
 * Pairs a renderer with the item it targets, and matching uses equals.
 */
package com.fenvetro.dxmarket.client.ui.analysis

import unnamed.ViewStateRenderer

data class SetRendererEvent(val item: Any?, val renderer: ViewStateRenderer) {

    fun matchesItem(item: Any): Boolean {
        return item == this.item
    }
}
