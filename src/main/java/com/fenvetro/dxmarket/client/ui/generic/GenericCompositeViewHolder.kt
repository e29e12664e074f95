/*
 * Passes each update from a parent view holder on to child view holders that subclasses build.
 * initViewHolders creates the children, during construction or later when initViews is false. In
 * that case it must run before the first onUpdate, since reading the lateinit viewHolders earlier
 * throws. Each update goes through the parent's own handling first, then to every child in array
 * order.
 */
package com.fenvetro.dxmarket.client.ui.generic

import android.content.Context
import android.view.View
import unnamed.Listener

abstract class GenericCompositeViewHolder<T>(context: Context,
                                             private val view: View,
                                             private val listener: Listener,
                                             initViews: Boolean = true,
                                             private vararg val args: Any): GenericViewHolder<T>(context,view,listener)  {
 private lateinit var viewHolders: Array<GenericViewHolder<*>>
 protected lateinit var contextView: View

 fun initViewHolders(){
  // findContextView returns null by default, so children use the root view unless a subclass
  // narrows it.
  this.contextView = findContextView() ?: view
  viewHolders = createViewHolders(context,contextView,listener, *args)
 }

 override fun onUpdate(updateObject: Any) {
  super.onUpdate(updateObject)
  for (holder in viewHolders){
   holder.onUpdate(updateObject)
  }
 }

 init{
  // This runs before a subclass's own property initializers, so createViewHolders cannot rely on
  // subclass fields when initViews is true.
  if (initViews){
   initViewHolders()
  }
 }

 protected open fun findContextView(): View? {
  return null
 }

 override fun convertUpdate(updateObject: Any?): T? {
  return null
 }

 protected abstract fun createViewHolders(context: Context, contextView: View, listener: Listener,vararg args: Any): Array<GenericViewHolder<*>>

 override fun bindData(o: T) {
  // Nothing to bind here; child view holders receive updates in onUpdate.
 }
}
