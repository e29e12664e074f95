/*
 * Event carrying the chosen AppTheme; accept hands it to the visitor's visit method and returns
 * that result.
 */
package com.fenvetro.dxmarket.client.ui.settings.theme

import unnamed.Event
import unnamed.Visitor

class ThemeSelectedEvent(source: Any, val theme: AppTheme) : Event(source) {
    override fun accept(processor: Visitor): Boolean {
        return processor.visit(this)
    }
}
