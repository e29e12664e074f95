package unnamed

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * Forwards list update events to this adapter's range notifications.
 */
fun RecyclerView.Adapter<*>.asListUpdateCallback(): ListUpdateCallback {
    val adapter = this
    return object : ListUpdateCallback {

        override fun b(position: Int, count: Int) {
            adapter.d(position, count)
        }

        override fun a(position: Int, count: Int) {
            adapter.c(position, count)
        }

        override fun c(position: Int, count: Int) {
            adapter.b(position, count)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            adapter.notifyItemRangeChanged(position, count, payload)
        }
    }
}
