/*
 * Maps the view-holder fragment's hooks onto element-named ones. Holders come from createElements,
 * and observer registration runs observeModel, which does nothing unless a subclass overrides it.
 */
package com.fenvetro.dxmarket.client.platform

import android.view.View
import unnamed.AppComponent
import unnamed.BaseViewHolder

/**
 * View holder fragment whose holders are the screen's elements; the model is observed when the
 * fragment injects itself.
 */
abstract class BaseElementsFragment : ViewHolderFragment() {

    val injector: AppComponent
        get() = appComponent()

    abstract fun createElements(view: View): List<BaseViewHolder<*>>

    override fun holders(rootView: View): List<BaseViewHolder<*>> = createElements(rootView)

    open fun observeModel() = Unit

    override fun registerObservers() = observeModel()
}
