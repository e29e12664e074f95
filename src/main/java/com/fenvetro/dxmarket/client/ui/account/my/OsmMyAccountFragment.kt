/*
 * Displays the account info categories in a RecyclerView. On view creation it injects itself,
 * titles the activity, attaches a fresh adapter and feeds it every list the view model emits. The
 * view model is created through the injected factory the first time it is accessed.
 */
package com.fenvetro.dxmarket.client.ui.account.my

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.fenvetro.dxmarket.client.util.binding.BindingFragment
import com.fenvetro.dxmobile.osmanli.R
import com.fenvetro.dxmobile.osmanli.databinding.OsmanFragmentMyAccountBinding
import javax.inject.Inject
import unnamed.AccountInfoCategory
import unnamed.AccountInfoCategoryAdapter
import unnamed.Injector
import unnamed.PlatformContext

/**
 * Shows the account rows from OsmMyAccountViewModel in a single list.
 */
class OsmMyAccountFragment : BindingFragment<OsmanFragmentMyAccountBinding>(OsmanFragmentMyAccountBinding::inflate) {
    @Inject
    lateinit var viewModelFactory: PlatformContext

    /**
     * The lazy viewModels delegate reads viewModelFactory only on first access. That happens after
     * the inject call in onViewCreated.
     */
    private val viewModel: OsmMyAccountViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before viewModel is touched below. Otherwise the lateinit factory is still
        // unset and access throws.
        Injector.forFragment(this).component().inject(this)
        // Set on every view creation, so this title is restored when the view is rebuilt.
        activity?.setTitle(R.string.osm_mio_title)
        val accountInfoCategoryAdapter =
            AccountInfoCategoryAdapter(parent = requireBinding().root)
        requireBinding().recyclerView.adapter = accountInfoCategoryAdapter

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // adapter, which holds binding.root, is not fed after that.
        viewModel.items.observe(viewLifecycleOwner) {
            bindAccountInfo(accountInfoCategoryAdapter, it)
        }
    }

    private fun bindAccountInfo(
        accountInfoCategoryAdapter: AccountInfoCategoryAdapter,
        items: List<AccountInfoCategory?>
    ) {
        // Each emission replaces the whole list rather than merging into it.
        accountInfoCategoryAdapter.setItems(items.filterNotNull())
    }

}
