/*
 * Holds the item list, the current selection and a scroll index for the single-select sheet.
 * setItemsAndSelection must run before the view binds. selectItem both stores the choice and fires
 * selectionEvent.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

class SingleSelectViewModel(app: Application) : AndroidViewModel(app) {

    private val application: Application = app
    private var items: List<OsmSingleSelectItem> = listOf()
    private var selectedItem: OsmSingleSelectItem? = null
    private val selectionEvents = TriggerLiveData()
    private var scrollIndex: Int? = null

    fun getSelectedItem(): OsmSingleSelectItem? {
        return selectedItem
    }

    fun getItems(): List<OsmSingleSelectItem> {
        return items
    }

    fun getScrollIndex(): Int? {
        return scrollIndex
    }

    val selectionEvent: LiveData<Unit> = selectionEvents

    fun setScrollIndex(scrollIndex: Int?) {
        this.scrollIndex = scrollIndex
    }

    fun setItemsAndSelection(items: List<OsmSingleSelectItem>,
                             selectedItem: OsmSingleSelectItem) {
        this.items = items
        this.selectedItem = selectedItem
    }

    fun isSelected(item: OsmSingleSelectItem): Boolean {
        // Uses equals, so an equal but distinct item also counts as selected.
        return selectedItem == item
    }

    fun selectItem(item: OsmSingleSelectItem) {
        selectedItem = item
        // Fires after storing, so observers that read getSelectedItem get the new item.
        selectionEvents.fire()
    }

}
