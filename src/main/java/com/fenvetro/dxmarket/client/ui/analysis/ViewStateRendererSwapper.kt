/*
 * Wraps a view holder and handles SetRendererEvent updates itself, passing every other update to
 * the delegate.
 */
package com.fenvetro.dxmarket.client.ui.analysis

import android.view.View
import com.fenvetro.dxmarket.client.ui.generic.DelegateViewHolder
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import unnamed.ViewStateRenderers

class ViewStateRendererSwapper<T>(private val delegate: GenericViewHolder<T>) : DelegateViewHolder<T>(
    delegate
) {

    override fun onUpdate(o: Any?) {
        if (o is SetRendererEvent) {
            // The event's item is compared with this swapper, so the renderer is applied only
            // where it was aimed. Every other holder hides its content and sets the EMPTY
            // renderer.
            if (o.matchesItem(this)) {
                delegate.bindings.setRenderer(o.renderer)
            } else {
                delegate.bindings.settings.contentView?.visibility = View.GONE
                delegate.bindings.setRenderer(ViewStateRenderers.EMPTY)
            }
        } else {
            super.onUpdate(o)
        }
    }
}
