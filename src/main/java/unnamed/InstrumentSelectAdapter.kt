/*
 * Single-choice list of IPO companies. Tapping a title toggles its selection, redraws the affected
 * rows, and reports the index and title to the callback. A deselect reports -1 with the "all
 * companies" text. selectedIndex holds the only selection state, and -1 means none.
 */
package unnamed

import com.fenvetro.dxmobile.osmanli.databinding.IpoItemCompanyBinding
import android.view.View
import com.fenvetro.dxmarket.client.util.binding.BindingAdapter

class InstrumentSelectAdapter(
    private val onSelectChange: (Int, String) -> Unit
) : BindingAdapter<IPOInstrumentDataTO, IpoItemCompanyBinding>(InstrumentItemInflater) {

    private var selectedIndex : Int = -1

    override fun bind(item: IPOInstrumentDataTO, binding: IpoItemCompanyBinding) {
        // indexOf returns the first match, so duplicate equal items share that first item's
        // position and selection.
        val index = getItems().indexOf(item)
        binding.selectStrokeView.visibility = if (selectedIndex == index) View.VISIBLE else View.GONE
        binding.selectIconView.visibility = if (selectedIndex == index) View.VISIBLE else View.GONE
        binding.titleText.text = item.getInstrument().getDescriptionString()
        binding.titleText.setOnClickListener {
            if (selectedIndex == index) {
                selectedIndex = -1
                notifyItemChanged(index)
                onSelectChange(
                    -1,
                    binding.root.context.getString(AppResources.string.ipo_all_companies)
                )
            } else {
                val prevIndex = selectedIndex
                selectedIndex = index
                // A previous value of -1 means no row was selected, so no earlier row needs
                // redrawing.
                if (prevIndex != -1) {
                    notifyItemChanged(prevIndex)
                }
                notifyItemChanged(index)
                onSelectChange(
                    index,
                    item.getInstrument().getDescriptionString()
                )
            }
        }
    }

    fun getSelectedIndex() = selectedIndex

    /**
     * Returns null when nothing is selected or the index is past the list end.
     */
    fun getSelectedItem() = getItems().getOrNull(selectedIndex)

    /**
     * Sets the selection before the items, so the rebind already shows it. The index is not
     * range-checked.
     */
    fun setItemsWithSelection(list: List<IPOInstrumentDataTO>, selected: Int) {
        selectedIndex = selected
        super.setItems(list)
    }

    companion object {

    }
}
