/*
 * Attaches a fragment's view holders to their view models and to the owner's lifecycle in a fixed
 * order.
 */
package com.fenvetro.dxmarket.client.platform

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.fenvetro.dxmarket.client.util.extensions.toViewModelMapper
import unnamed.BaseViewHolder
import unnamed.ViewHolderEvents

/**
 * Connects a fragment's view holders to their view models and to its lifecycle, as DaggerActivity
 * does for an activity.
 */
object ViewHolderBinder {

    /**
     * Each holder gets the view model of its model class and is told its view is created; then
     * all of them follow the owner's lifecycle.
     */
    @JvmStatic
    fun bind(owner: LifecycleOwner, provider: ViewModelProvider, holders: List<BaseViewHolder<*>>) {
        // The mapper is built once from the provider and then reused for every holder.
        val modelOf = provider.toViewModelMapper()
        holders.forEach {
            it.bindModel(modelOf(it))
            it.onViewCreated()
        }
        // Lifecycle events are wired only after every holder has its model and its view-created
        // call. No holder gets a lifecycle callback before that.
        ViewHolderEvents.bindViewHolderEvents(owner.lifecycle, ViewHolderEvents.ViewHolderEventsDispatcher(holders))
    }
}
