/*
 * Takes the repository's selected instrument when the view model is created. It copies that
 * instrument's medias and agreements into LiveData for the screen to observe. If no instrument is
 * selected, both values stay null. The copy is a one-time snapshot, so later repository changes
 * are not reflected.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.ipo.IpoRepository
import com.fenvetro.mobtr.api.TransferObjectList

class IpoViewModel(application: Application) : AndroidViewModel(application) {
    private val app : DXMarketApplication = application as DXMarketApplication
    /**
     * Fetched from the application's data component, which requires the Application to be a
     * DXMarketApplication.
     */
    private val ipoRepository : IpoRepository = app.getDataComponent().get(IpoRepository::class.java)

    private val mediasData : MutableLiveData<List<MediaTO>> = MutableLiveData()
    private val agreementsData : MutableLiveData<List<AgreementStateTO>> = MutableLiveData()

    init {
        ipoRepository.selectedInstrument?.let { ipo ->
            // the transfer lists are only index-accessible, so copy them element by element
            (ipo.mediasList as TransferObjectList).let { medias ->
                (0 until medias.size()).map { medias.get(it) as MediaTO }
            }.also { list ->
                mediasData.value = list
            }
            (ipo.agreements as TransferObjectList).let { agreements ->
                (0 until agreements.size()).map { agreements.get(it) as AgreementStateTO }
            }.also { list ->
                agreementsData.value = list
            }
        }
    }

    fun getMediasData() : MutableLiveData<List<MediaTO>> = mediasData
    fun getAgreementsData() : MutableLiveData<List<AgreementStateTO>> = agreementsData

    /**
     * Sends an IpoOrderRequest through the application navigator.
     */
    fun openIpoDetails() {
        app.getNavigator().navigate(
            IpoOrderRequest()
        )
    }
}
