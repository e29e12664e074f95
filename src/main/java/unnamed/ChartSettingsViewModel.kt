package unnamed

import android.app.Application
import com.fenvetro.dxmarket.client.navigation.NavigationAction
import com.fenvetro.dxmarket.client.navigation.OpenAnalysisAction
import com.fenvetro.dxmarket.client.navigation.ShowMessageAction
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import com.fenvetro.dxmarket.client.ui.quote.study.StudyRequest
import com.fenvetro.dxmarket.client.ui.quote.study.StudyScreen

class ChartSettingsViewModel(application: Application) : ScreenModel(application) {
    lateinit var chartDetailsViewModel: ChartDetailsViewModel

    fun openStudyList() {
        app.navigator.navigate(StudyRequest(StudyScreen.LIST))
    }



    /**
     * opennav is only passed to the message shown when the analysis feature is off.
     */
    fun openAnalysis(opennav: Boolean) {
        val instrumentRepository = app.dataComponent.get(InstrumentRepository::class.java)
        val action: NavigationAction
        // With the feature on, the analysis opens for the repository's analysis instrument and not
        // for the charted symbol.
        if (app.featureFlags.isAnalysisEnabled) {
            action = OpenAnalysisAction(instrumentRepository.analysisInstrument.symbol)
        } else {
            action = ShowMessageAction(R.string.analysis_tab_chart, opennav)
        }
        app.navigator.navigate(action)
    }
}
