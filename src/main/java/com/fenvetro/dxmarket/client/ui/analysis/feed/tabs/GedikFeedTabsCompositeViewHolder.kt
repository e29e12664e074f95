/*
 * Coordinates a set of tab content view holders with a tab header. Subclasses fill a map from tab
 * key to holder, and the header is built with this object as its listener. Header updates come
 * back through handle, where any TypedUpdate payload is taken as a tab key. The matching holder is
 * then paired with the shared renderer through a SetRendererEvent. createViewHolders must run
 * before any tab is selected, since it creates the renderer.
 */
package com.fenvetro.dxmarket.client.ui.analysis.feed.tabs

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.ui.analysis.SetRendererEvent
import com.fenvetro.dxmarket.client.ui.analysis.ViewStateRendererSwapper
import com.fenvetro.dxmarket.client.ui.generic.GenericCompositeViewHolder
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.generic.TypedUpdate
import unnamed.BaseVisitor
import unnamed.ViewStateRenderer
import unnamed.Listener
import unnamed.Visitable

internal abstract class GedikFeedTabsCompositeViewHolder(
    context: Context,
    view: View,
    listener: Listener
) :
    GenericCompositeViewHolder<Any>(context, view, listener, false) {
    /**
     * Created in createViewHolders; selecting a tab before that throws because this lateinit value
     * is still unset.
     */
    private lateinit var renderer: ViewStateRenderer
    private val viewHoldersMap = HashMap<String, GenericViewHolder<*>>()


    /**
     * The tab visitor answers true for every TypedUpdate, so such updates stop here and never
     * reach the parent handler.
     */
    override fun handle(event: Visitable) = event.accept(tabSelectionListener) || super.handle(event)

    protected fun selectTab(tab: String) {
        // Keys with no holder in the map are ignored without any error.
        viewHoldersMap[tab]?.also {
            onUpdate(SetRendererEvent(it, renderer))
        }
    }

    override fun createViewHolders(
        context: Context,
        bottomSheetRoot: View,
        listener: Listener,
        vararg args: Any
    ): Array<GenericViewHolder<*>> {
        this.renderer = ViewStateRenderer()

        populateViewHolders(bottomSheetRoot, viewHoldersMap)
        val result = arrayListOf<GenericViewHolder<*>>()
        result.addAll(viewHoldersMap.values)
        // The header goes last, after all content holders, and gets this object as listener so its
        // selections loop back into handle.
        result.add(createTabViewHolder(context, bottomSheetRoot, this))
        return result.toTypedArray()
    }

    protected fun <R> GenericViewHolder<R>.createRendererSwapper(): ViewStateRendererSwapper<R> {
        return ViewStateRendererSwapper(this)
    }

    protected abstract fun populateViewHolders(
        bottomSheetRoot: View,
        viewHolders: HashMap<String, GenericViewHolder<*>>
    )

    protected abstract fun createTabViewHolder(
        context: Context,
        bottomSheetRoot: View,
        listener: Listener
    ): GenericViewHolder<*>

    private val tabSelectionListener = object :BaseVisitor(){
        override fun visit(update: TypedUpdate): Boolean {
            selectTab(update.payload as String)
            return true
        }
    }


}
