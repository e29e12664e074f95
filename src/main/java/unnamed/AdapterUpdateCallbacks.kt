/*
 * Adapts a RecyclerView adapter to the ListUpdateCallback interface, so code that computes list
 * changes can send them straight to the adapter as item range notifications.
 */
package unnamed

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.Adapter<*>.asListUpdateCallback(): ListUpdateCallback {
    val adapter = this
    return object : ListUpdateCallback {

        override fun onRemoved(position: Int, count: Int) {
            adapter.notifyItemRangeRemoved(position, count)
        }

        override fun onInserted(position: Int, count: Int) {
            adapter.notifyItemRangeInserted(position, count)
        }

        /**
         * The two values go on unchanged as the from and to positions of notifyItemMoved, whatever
         * their parameter names say.
         */
        override fun onMoved(position: Int, count: Int) {
            adapter.notifyItemMoved(position, count)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            adapter.notifyItemRangeChanged(position, count, payload)
        }
    }
}
