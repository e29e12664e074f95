/*
 * Binds a collapsible category card: a fresh row adapter fills the nested list, and tapping the
 * card flips the category's own isExpanded flag, rotates the arrow and animates the list in or
 * out.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.fenvetro.dxmarket.client.util.binding.BindingAdapter
import com.fenvetro.dxmobile.osmanli.databinding.ItemAccountInfoCategoryBinding

class AccountInfoCategoryAdapter(
    private val parent: ViewGroup,
) :
    BindingAdapter<AccountInfoCategory, ItemAccountInfoCategoryBinding>(
        ItemAccountInfoCategoryBinding::inflate
    ) {

    override fun bind(item: AccountInfoCategory, binding: ItemAccountInfoCategoryBinding) {
        binding.titleView.text = binding.root.context.getString(item.title)

        val itemsAdapter = AccountInfoAdapter()
        binding.itemsView.adapter = itemsAdapter
        itemsAdapter.setItems(item.items)
        // Initial state is set without animation so recycled views match the stored flag; 90
        // degrees means expanded.
        binding.arrowView.rotation = if (item.isExpanded) 90f else 0f
        binding.itemsView.visibility = if (item.isExpanded) View.VISIBLE else View.GONE

        binding.root.setOnClickListener {
            item.isExpanded = !item.isExpanded
            binding.arrowView.animate()
                .rotation(if (item.isExpanded) 90f else 0f)
                .setDuration(150L)
                .start()
            // Must run before the visibility change below so the transition captures the old
            // layout and animates bounds and fade in the parent.
            TransitionManager.beginDelayedTransition(
                parent,
                TransitionSet().apply {
                    addTransition(ChangeBounds())
                    addTransition(Fade())
                }
            )
            binding.itemsView.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
        }
    }
}
