/*
 * A LinearLayout that holds one adapter and, on setAdapter, hands that adapter itself along with a
 * LayoutInflater built from its own context.
 */
package com.fenvetro.dxmarket.client.ui.misc.container

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

class SimpleContainerView @JvmOverloads constructor(
        context: Context, attrSet: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(context, attrSet, defStyle) {

    /**
     * lateinit: reading it before setAdapter throws.
     */
    private lateinit var adapter: Adapter<*>

    fun setAdapter(adapter: Adapter<*>) {
        this.adapter = adapter
        this.adapter.attach(this)
    }

    abstract class Adapter<T> {

        private lateinit var container: SimpleContainerView

        private lateinit var inflater: LayoutInflater

        /**
         * Must run before container or inflater are read, since both are lateinit.
         */
        fun attach(view: SimpleContainerView) {
            container = view
            inflater = LayoutInflater.from(view.context)
        }

    }

}
