/*
 * Fragment for the tutorial screen. It gets a TutorialViewModel in onCreate and passes it the
 * side-menu flag from its arguments. It then hands its root view to a TutorialPresenter, which
 * does all the view wiring.
 */
package com.fenvetro.dxmarket.client.ui.tutorial

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.fenvetro.dxmarket.client.platform.BaseFragment
import com.fenvetro.dxmobile.osmanli.OsmanApplication
import unnamed.BaseViewHolder

class TutorialFragment : BaseFragment() {

    companion object {

        fun newInstance(
            isFromSideMenu: Boolean
        ) = TutorialFragment()
            .apply {
                // Inside apply, fromSideMenuKey resolves on the new instance, so it is the same
                // key that onCreate reads.
                arguments = bundleOf(
                    fromSideMenuKey to isFromSideMenu
                )
            }
    }

    private lateinit var model: TutorialViewModel

    private val fromSideMenuKey = "is_from_side_menu_key"

    override fun inject() {
        (app as OsmanApplication).appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = viewModelProvider[TutorialViewModel::class.java]
        // If arguments or the key are absent, this falls back to false, the first-run path in
        // TutorialViewModel.onFinish.
        model.setFromSideMenu(arguments?.getBoolean(fromSideMenuKey) ?: false)
    }

    override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> = listOf(TutorialPresenter(requireActivity(), rootView, this))

    override fun layoutId() = R.layout.tutorial_fragment
}
