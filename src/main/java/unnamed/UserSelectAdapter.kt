/*
 * Shows a list of users with one marked as selected. The selected user is fixed when the adapter
 * is built, and rows are compared to it with equals. Creating a holder hands it the selection
 * callback, and binding passes the user and whether it matches the selection.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class UserSelectAdapter(
    itemList: List<User>,
    private val selectedItem: User?,
    private val onSelectItemListener: (User) -> Unit
) : RecyclerView.Adapter<UserSelectItemHolder>() {

    private var items: List<User> = itemList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserSelectItemHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_list, parent, false)
        return UserSelectItemHolder(view, onSelectItemListener)
    }

    override fun onBindViewHolder(holder: UserSelectItemHolder, position: Int) {
        holder.bind(items[position], items[position] == selectedItem)
    }

    override fun getItemCount(): Int = items.size
}
