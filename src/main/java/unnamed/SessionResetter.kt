/*
 * Exposes the stored debug-mode flag as live data. reset flips the stored flag and republishes it,
 * so true becomes false.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.client.DXMarketApplication

class SessionResetter(app: DXMarketApplication) {
    private val settingsStore = app.preferences.debugMode()

    private val loggedInState = ComputedLiveData { settingsStore.get() }

    val loggedIn: LiveData<Boolean> get() = loggedInState

    fun reset() {
        settingsStore.set(!settingsStore.get())
        loggedInState.publishValue()
    }
}
