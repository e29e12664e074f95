/*
 * Binds a bid-type selection screen to its view model: a list of bid types, a back button, a next
 * button, a progress bar and an empty-state text. Once the model is set, the list and the selected
 * type are observed as live data, and each change is routed to updateList or updateSelection. Taps
 * on a row go back to the model through selectBidType, and the model's reply then redraws the
 * selection, so the adapter never changes the selection on its own. The next button passes the
 * current selection to the next screen.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

class IpoOrderView(
    rootView: View,
    lifecycleOwner: LifecycleOwner
) : BaseViewHolder<IpoBidTypeViewModel>(
    rootView,
    lifecycleOwner
) {

    // Each lookup throws if the view is missing or has an unexpected type.
    private val recyclerView: RecyclerView = rootView.findViewOrThrow(R.id.bidTypeList)
    private val firstButton: Button = rootView.findViewOrThrow(R.id.firstButton)
    private val secondButton: Button = rootView.findViewOrThrow(R.id.nextButton)
    private val progressBar: ProgressBar = rootView.findViewOrThrow(R.id.progress)
    private val emptyText: TextView = rootView.findViewOrThrow(R.id.emptyBidTypeText)

    /**
     * A row tap only asks the model to select the type; the highlight changes later, when
     * selectedBidType emits and updateSelection runs.
     */
    private val adapter: IpoTypeAdapter = IpoTypeAdapter(context) {
        model.selectBidType(it)
    }


    override fun onModelChanged() {
        super.onModelChanged()
        recyclerView.adapter = adapter
        model.bidTypes.observe(lifecycleOwner, Observer { updateList(it) })
        model.selectedBidType.observe(lifecycleOwner, Observer { updateSelection(it) })
        firstButton.setOnClickListener {
            application.navigator.back()
        }
        secondButton.setOnClickListener {
            // The value read here is not null in practice, because updateSelection keeps this
            // button disabled while no type is selected.
            application.navigator.navigate(InstrumentNavigation(model.selectedBidType.value))
        }
    }

    /**
     * A null or empty list shows the empty text and submits nothing, so the adapter keeps whatever
     * it showed before. The progress bar is hidden after either branch.
     */
    private fun updateList(list: List<IPOBidTypeEnum>?) {
        if (list.isNullOrEmpty()) {
            emptyText.visibility = View.VISIBLE
        } else {
            adapter.submitData(IpoListContainer(list))
        }
        progressBar.visibility = View.GONE
    }

    private fun updateSelection(type: IPOBidTypeEnum?) {
        // The next button is enabled only while a type is selected.
        secondButton.isEnabled = type != null
        adapter.setSelectedBidType(type)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the model resets the bid type each time the screen comes back
        // into view.
        model.resetBidType()
    }
}
