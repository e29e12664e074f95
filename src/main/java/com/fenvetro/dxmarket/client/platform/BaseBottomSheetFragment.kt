package com.fenvetro.dxmarket.client.platform

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.BaseViewHolder

/**
 * Bottom sheet with no view holders by default that closes on an outside touch.
 */
abstract class BaseBottomSheetFragment : BaseFragment() {

    abstract val layoutId: Int

    override fun layoutId(): Int = layoutId

    override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> = listOf()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
                .apply { setCanceledOnTouchOutside(true) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Subclasses get a hook that runs after the activity and views are created.
        onLayoutReady()
    }

    protected open fun onLayoutReady() {

    }
}
