/*
 * Fragment base built from view holders over one layout, routing BaseFragment's hooks to
 * overridable methods. The holder list is empty by default. Injection runs through
 * registerObservers.
 */
package com.fenvetro.dxmarket.client.platform

import android.view.View
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmobile.osmanli.OsmanApplication
import unnamed.AppComponent
import unnamed.BaseViewHolder

/**
 * Fragment made of view holders on one layout. Subclasses give the layout and the holders, and
 * inject their dependencies in [inject] or, by default, in [registerObservers].
 */
abstract class ViewHolderFragment : BaseFragment() {

    abstract fun getLayoutId(): Int

    override fun layoutId(): Int = getLayoutId()

    override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> = holders(rootView)

    open fun holders(rootView: View): List<BaseViewHolder<*>> = emptyList()

    /**
     * inject is routed to registerObservers, so a subclass that overrides registerObservers does
     * its injection there.
     */
    override fun inject() = registerObservers()

    open fun registerObservers() = Unit

    /**
     * Whether the screen shows its own toolbar.
     */
    open fun hasToolbar(): Boolean = true

    fun app(): DXMarketApplication = app

    /**
     * Casts the application to OsmanApplication, so any other application class throws
     * ClassCastException here.
     */
    fun appComponent(): AppComponent = (app as OsmanApplication).appComponent

    /** Kotlin callers only; its JVM name keeps clear of subclasses' own appComponent properties. */
    @JvmName("componentOfApp")
    fun getAppComponent(): AppComponent = appComponent()
}
