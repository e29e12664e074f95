/*
 * Restore-password fragment: it injects itself through the app component, inflates
 * password_restore_fragment with no toolbar, and binds two view holders to its root, the live
 * restore form and a container for content_fragment.
 */
package com.fenvetro.dxmarket.client.ui.auth.restore

import android.view.View
import com.fenvetro.dxmarket.client.platform.ViewHolderFragment
import com.fenvetro.dxmobile.osmanli.R
import unnamed.BaseViewHolder
import unnamed.FragmentContainerViewHolder

class RestorePasswordFragment : ViewHolderFragment() {

    override fun inject() {
        appComponent().inject(this)
    }

    override fun getLayoutId() = R.layout.password_restore_fragment

    override fun holders(rootView: View): List<BaseViewHolder<*>> {
        return listOf(
            LiveRestorePasswordViewHolder(rootView, this),
            FragmentContainerViewHolder(rootView, this, R.id.content_fragment)
        )
    }

    override fun hasToolbar(): Boolean = false
}
