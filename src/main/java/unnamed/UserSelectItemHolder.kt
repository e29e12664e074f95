/*
 * Binds one user row. It shows the name and surname joined by a space, so getName "A" and
 * getSurname "B" show "A B". A selected row is drawn bold and shows the select icon. A tap reports
 * the bound user.
 */
package unnamed

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrInvisible

class UserSelectItemHolder(
    itemView: View,
    private val onSelectItemListener: (User) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    private val nameText: TextView = itemView.findViewById(R.id.itemSelectTitle)
    private val selectIconImageView: ImageView = itemView.findViewById(R.id.itemSelectIcon)

    fun bind(item: User, selected: Boolean) {
        nameText.text = "${item.getName()} ${item.getSurname()}"
        nameText.typeface =
            if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // The selected flag controls the icon through setVisibleOrInvisible.
        selectIconImageView.setVisibleOrInvisible(selected)
        itemView.setOnClickListener { onSelectItemListener(item) }
    }
}
