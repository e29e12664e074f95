/*
 * Drives the IPO offer tab from an IpoViewModel: the instrument list, the tab switcher and the
 * order button. A row click only writes the row into selectedInstrumentLiveData. The observer then
 * copies it to selectedInstrument, rebuilds entriesLiveData from its agreements, moves the list
 * highlight and enables the order button. The button opens details when the instrument has media,
 * otherwise the agreements sheet when it has agreements, otherwise the order form. onStart and
 * onStop subscribe and unsubscribe the model, and onStart also jumps once to the request list
 * after a successful order.
 */
package com.fenvetro.dxmarket.client.ui.ipo

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.ui.components.SegmentedControl
import kotlinx.coroutines.launch
import unnamed.AgreementStateTO
import unnamed.AgreementsBottomSheet
import unnamed.BaseViewHolder
import unnamed.IpoListContainer
import unnamed.IpoOrderRequest
import unnamed.IPOInstrumentDataTO
import com.fenvetro.mobtr.api.ElementList
import unnamed.R

// Finds a view of the expected type or fails with a message naming the id or the found type.
private inline fun <reified T : View> View.findViewOrThrow(id: Int): T {
    val target = findViewById<View>(id)
    if (target is T) {
        return target
    }
    if (target == null) {
        throw RuntimeException("View not found! " + context.resources.getResourceName(id))
    }
    throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
}

class IpoElementUi(
    rootView: View,
    lifecycleOwner: LifecycleOwner
) : BaseViewHolder<IpoViewModel>(rootView, lifecycleOwner) {

    /**
     * These lookups throw during construction if an id is missing or names another view type,
     * unlike the two containers found below with plain findViewById.
     */
    private val list = rootView.findViewOrThrow<RecyclerView>(R.id.ipo_instrument_list)
    private val segmentedControl = rootView.findViewOrThrow<SegmentedControl>(R.id.ipo_segmented_control)
    private val orderButton = rootView.findViewOrThrow<Button>(R.id.ipo_order)
    private val emptyListView = rootView.findViewOrThrow<AppCompatTextView>(R.id.empty_view)
    /**
     * A click only posts to the view model, and the highlight follows through the observer
     * registered in onViewCreated.
     */
    private val adapter = IpoAdapter(context) { model.selectedInstrumentLiveData.value = it }

    private val publicOfferContainer = rootView.findViewById<View>(R.id.public_offer_container)
    private val requestListContainer = rootView.findViewById<View>(R.id.request_list_container)
    private val repository = application.dataComponent.get(IpoRepository::class.java)

    override fun onViewCreated() {
        super.onViewCreated()
        // Ids 0 and 1 are the ones updateTabVisibility matches, and any other id would hide both
        // containers.
        val segments = listOf(
            SegmentedControl.SegmentValue(0, getString(R.string.ipo_public_offer)),
            SegmentedControl.SegmentValue(1, getString(R.string.ipo_request_list))
        )
        segmentedControl.setSegments(
            segments,
            segments[0],
            SegmentedControl.create(context).copy(itemMargin = 4)
        )
        segmentedControl.setOnSegmentSelectedListener {
            updateTabVisibility(it)
        }

        // Stays disabled until the selection observer enables it.
        orderButton.isEnabled = false

        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter

        model.instrumentsLiveData.observe(lifecycleOwner, Observer {
            showInstrumentList(it)
        })

        model.selectedInstrumentLiveData.observe(lifecycleOwner, Observer {
            onInstrumentSelected(it)
        })

        orderButton.setOnClickListener {
            onOrderButtonClick(it)
        }
    }

    private fun updateTabVisibility(tab: SegmentedControl.SegmentValue) {
        publicOfferContainer.visibility = if (tab.id == 0) View.VISIBLE else View.GONE
        requestListContainer.visibility = if (tab.id == 1) View.VISIBLE else View.GONE
    }

    private fun showInstrumentList(list: List<IPOInstrumentDataTO>) {
        // An empty list also clears the adapter, so no old rows show beside the empty view.
        adapter.submitData(IpoListContainer(list))
        if (list.isNotEmpty()) {
            emptyListView.visibility = View.GONE
        } else {
            emptyListView.visibility = View.VISIBLE
        }
    }

    private fun onInstrumentSelected(instrument: IPOInstrumentDataTO?) {
        // The live data value becomes selectedInstrument, and when this runs from the observer it
        // is the same object as the argument.
        model.selectedInstrument = model.selectedInstrumentLiveData.value
        val agreements = model.selectedInstrument!!.agreements as ElementList
        // Agreements are converted from ElementList into a plain list so the agreements dialog
        // can work on them.
        model.entriesLiveData.value = (0 until agreements.size)
            .map { agreements.get(it) as AgreementStateTO }
        adapter.setSelectedItem(instrument!!.instrument)
        orderButton.isEnabled = instrument != null
    }

    private fun onOrderButtonClick(view: View?) {
        // Checks run in this order: media first, then agreements, then the form. For example, no
        // media and two agreements opens the agreements sheet. With no selected instrument both
        // checks fail and openIpoOrder runs.
        if (!model.selectedInstrument?.mediasList.isNullOrEmpty()) {
            model.openIpoDetails()
        } else {
            if (!model.selectedInstrument?.agreements.isNullOrEmpty()) {
                showAgreementsDialog()
            } else {
                model.openIpoOrder()
            }
        }
    }

    override fun onStart() {
        model.subscribe()
        // The flag is cleared right after switching, so the request list tab is forced only once
        // per successful order.
        lifecycleOwner.lifecycleScope.launch {
            if (repository.isOrderCompletedSuccessfully) {
                segmentedControl.setSelectedId(1)
                repository.isOrderCompletedSuccessfully = false
            }
        }
    }

    override fun onStop() {
        model.unsubscribe()
    }

    private fun showAgreementsDialog() {
        model.syncSelectedInstrument()
        // The sheet receives cloned entries rather than the objects held in entriesLiveData, and
        // approving navigates straight to the order request.
        val entries = model.entriesLiveData.value!!.map { it.clone() as AgreementStateTO }
        AgreementsBottomSheet(
            context = context,
            application = application,
            agreementList = entries,
            onApproveClick = {
                application.navigator.navigate(IpoOrderRequest())
            }
        ).show()
    }
}
