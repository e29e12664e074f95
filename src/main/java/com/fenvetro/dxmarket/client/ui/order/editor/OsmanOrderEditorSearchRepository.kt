/*
 * Keeps the order editor's search state: an advanced search model, the current instrument filter
 * and a progress flag, with the last two exposed as LiveData.
 */
package com.fenvetro.dxmarket.client.ui.order.editor

import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DefaultRepository
import unnamed.AdvancedSearchModel
import unnamed.InstrumentsFilterEnum

class OsmanOrderEditorSearchRepository(app: DXMarketApplication) : DefaultRepository{

    val searchModel = AdvancedSearchModel()
    val instrumentsFilterLiveData = MutableLiveData<InstrumentsFilterEnum>()
    val searchModelProgress = MutableLiveData(false)

    /**
     * The model is suppressed from construction on, and nothing in this class lifts that.
     */
    init {
        searchModel.setSuppressed(true)
    }

    /**
     * A null filter is ignored, so observers keep the last filter. setValue must run on the main
     * thread.
     */
    fun setNewInstrumentFilter(instrumentsFilter: InstrumentsFilterEnum?){
        if (instrumentsFilter != null){
            instrumentsFilterLiveData.setValue(instrumentsFilter)
        }
    }

    /**
     * Resets the model, detaches its source and clears progress. The instrument filter keeps its
     * value.
     */
    fun clear(){
        searchModel.reset()
        searchModel.setSource(null)

        searchModelProgress.setValue(false)
    }
}
