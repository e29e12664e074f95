/*
 * Keeps the IPO instrument list and the user's instrument choice for the UI. While subscribed, the
 * view model listens to IpoLiveObject, and each change is copied into instrumentsLiveData. That
 * LiveData is the repository's own object, so other holders of the repository see the same list.
 * The choice is kept in selectedInstrumentLiveData and is written into the repository only just
 * before navigating to the details or order request.
 */
package com.fenvetro.dxmarket.client.ui.ipo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import unnamed.AgreementStateTO
import unnamed.BaseViewModel
import unnamed.LiveObjectStateListener
import unnamed.IPOInstrumentDataTO
import com.fenvetro.mobtr.api.ElementList
import unnamed.IpoDetailsRequest
import unnamed.IpoLiveObject
import unnamed.IpoOrderRequest
import unnamed.LiveObject

class IpoViewModel(application: Application): BaseViewModel(application), LiveObjectStateListener {
    private val ipoRepository = app.dataComponent.get(IpoRepository::class.java)
    val selectedInstrumentLiveData = MutableLiveData<IPOInstrumentDataTO>()
    /**
     * Read from the repository once, at construction. syncSelectedInstrument updates the
     * repository, not this property.
     */
    var selectedInstrument = ipoRepository.selectedInstrument

    val instrumentsLiveData : MutableLiveData<List<IPOInstrumentDataTO>> = ipoRepository.instrumentsList
    val entriesLiveData = MutableLiveData<List<AgreementStateTO>?>()

    private val ipoLiveObject = IpoLiveObject.of(app.serviceLocator)

    override fun onSubscribe() {
        ipoLiveObject.addListener(this)
        // Pushes the current response at once, so the list is filled without waiting for the next
        // change.
        dataChanged(ipoLiveObject)
    }

    override fun onUnSubscribe() {
        ipoLiveObject.removeListener(this)
    }

    override fun dataChanged(liveObject: LiveObject) {
        when(liveObject){
            is IpoLiveObject -> {
                // The ElementList is copied index by index into a plain List, with each element
                // cast to IPOInstrumentDataTO. Live objects of any other type are ignored.
                val instruments = liveObject.ipoResponse.instruments as ElementList
                instrumentsLiveData.value = (0 until instruments.size).map { instruments.get(it) as IPOInstrumentDataTO }
            }
        }

    }

    fun openIpoDetails() {
        syncSelectedInstrument()
        app.createNavigation().navigate(IpoDetailsRequest())
    }

    fun openIpoOrder() {
        syncSelectedInstrument()
        app.createNavigation().navigate(IpoOrderRequest())
    }

    fun syncSelectedInstrument() {
        // Compares only the instrument field, so a new TO for the same instrument does not replace
        // the stored one. A null selection clears a non-null repository value.
        if (ipoRepository.selectedInstrument?.instrument != selectedInstrumentLiveData.value?.instrument) {
            ipoRepository.selectedInstrument = selectedInstrumentLiveData.value
        }
    }

}
