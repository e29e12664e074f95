/*
 * Relays item selections from an adapter view while dropping the first onItemSelected call. Later
 * calls reach onSelectionChanged only when both parent and view are non-null.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import com.fenvetro.dxmarket.client.ui.misc.EmptyItemSelectedListener
import com.fenvetro.dxmarket.client.util.extensions.ifBothNotNull

abstract class DeferredItemSelectListener : EmptyItemSelectedListener() {

    // The first selection event is skipped
    private var isFirstSelection = true

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (isFirstSelection) {
            isFirstSelection = false
            return
        }
        // If either parent or view is null the event is dropped without calling
        // onSelectionChanged.
        parent.ifBothNotNull(view) { adapterView, itemView ->
            onSelectionChanged(
                parent = adapterView,
                view = itemView,
                position = position,
                id = id
            )
        }
    }

    abstract fun onSelectionChanged(parent: AdapterView<*>, view: View, position: Int, id: Long)
}
