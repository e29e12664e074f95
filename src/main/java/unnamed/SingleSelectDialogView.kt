/*
 * Binds a SingleSelectViewModel to a bottom-sheet layout with a title, a close button and a list.
 * When the model arrives, it sets the title and builds the list with a divider. Choosing a row
 * updates the model and dismisses the sheet. On resume, if the list overflows, it expands the
 * sheet and scrolls to the selected row.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.util.ResourceUtils

class SingleSelectDialogView(rootView: View, private val dialog: WatchlistFragment) :
    BaseViewHolder<SingleSelectViewModel>(rootView, dialog) {
    override fun onModelChanged() {
        super.onModelChanged()
        // The scroll index is used here as a string resource id, so it must be set before the
        // model is bound.
        title.setText(getString(model.getScrollIndex()!!))
        layoutManager = LinearLayoutManager(context)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.addItemDecoration(SpacingDecoration.Builder(recyclerView.context).setDividerSize(
            1.dp(recyclerView.context).toFloat().toInt()).setDividerColor(ResourceUtils.getColor(recyclerView.context,
            R.attr.dividerColor)).build())
        adapter = SingleSelectAdapter(
            model.getItems(),
            model::isSelected,
            { selectableItem: OsmSingleSelectItem ->
                model.selectItem(selectableItem)
                dialog.dismiss()
            })
        recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        recyclerView.post({
            val visiblePosition: Int = layoutManager.findLastVisibleItemPosition()
            // Acts only when the last row is off-screen. For example, with 20 items and the last
            // visible position at 9, the sheet expands; -1 means nothing is laid out yet.
            if (visiblePosition != -1 && visiblePosition < adapter.itemCount - 1) {
                dialog.expandBottomSheet()
                layoutManager.scrollToPositionWithOffset(adapter.selectedIndex,
                    scrollOffset)
            }
        })
    }

    private val scrollOffset: Int
    private val title: TextView
    private val recyclerView: RecyclerView
    private lateinit var adapter: SingleSelectAdapter
    private lateinit var layoutManager: LinearLayoutManager

    init {
        scrollOffset = 150.dp.toDpInt(context)
        // close button
        rootView.findViewById<ImageView>(R.id.close_button).setOnClickListener { dialog.dismiss() }
        title = rootView.findViewById(R.id.title)
        recyclerView = rootView.findViewById(R.id.list)
    }
}
