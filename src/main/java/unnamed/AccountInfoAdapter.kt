/*
 * Binds one label/value row of account info: the label comes from a string resource, the value
 * text is shown as given, and highlighted rows get a bold label.
 */
package unnamed

import android.graphics.Typeface
import com.fenvetro.dxmarket.client.util.binding.BindingAdapter
import com.fenvetro.dxmobile.osmanli.databinding.ItemAccountInfoBinding

class AccountInfoAdapter :
    BindingAdapter<AccountInfoItem, ItemAccountInfoBinding>(ItemAccountInfoBinding::inflate) {

    override fun bind(item: AccountInfoItem, binding: ItemAccountInfoBinding) {
        binding.keyView.text = binding.root.context.getString(item.key)
        // Keeps the view's current typeface family and only switches its style.
        binding.keyView.setTypeface(
            binding.keyView.typeface,
            if (item.highlight) Typeface.BOLD else Typeface.NORMAL
        )
        binding.valueView.text = item.value
    }
}
