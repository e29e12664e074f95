/*
 * RecyclerView adapter over a fixed item list. It asks the isSelected predicate about each row and
 * hands row clicks to the listener through each holder. It keeps no selection state of its own.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.util.extensions.toNonNegativeInteger

class SingleSelectAdapter(private val itemList: List<OsmSingleSelectItem>,
                          private val isSelected: (OsmSingleSelectItem) -> Boolean,
                          private val onSelectItemListener: (OsmSingleSelectItem) -> Unit)
    : RecyclerView.Adapter<SingleSelectItemHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleSelectItemHolder {
        val view = LayoutInflater.from(parent.getContext()).inflate(R.layout.line_single_select, parent, false)
        return SingleSelectItemHolder(view, onSelectItemListener)
    }

    override fun onBindViewHolder(holder: SingleSelectItemHolder, position: Int) {
        // Selection is queried again on every bind, so rows only reflect a changed selection after
        // they are rebound.
        holder.bind(itemList[position], isSelected(itemList[position]))
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    val selectedIndex: Int
        get() {
            // Index of the first selected item. When nothing matches, indexOfFirst gives -1, and
            // that value goes through toNonNegativeInteger.
            return itemList.indexOfFirst(isSelected::invoke).toNonNegativeInteger()!!
        }
}
