/*
 * Base screen view model that runs subclass setup once per subscription and turns live-object
 * freshness changes into a progress flag. subscribe calls onSubscribe only when not yet subscribed
 * but calls onConnect on every call; unsubscribe calls onUnSubscribe only while subscribed.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData

abstract class BaseViewModel(application: Application) : ScreenModel(application), LiveObjectStateListener {

    val progressState: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Guards onSubscribe and onUnSubscribe so that repeated subscribe or unsubscribe calls do not
     * run them twice in a row.
     */
    private var isSubscribed = false

    fun subscribe() {
        if (!isSubscribed) {
            isSubscribed = true
            onSubscribe()
        }
        onConnect()
    }

    fun unsubscribe() {
        if (isSubscribed) {
            isSubscribed = false
            onUnSubscribe()
        }
    }

    protected open fun onConnect() {
    }

    protected open fun onProgress(showProgress: Boolean) {
        progressState.value = showProgress
    }

    protected abstract fun onSubscribe()

    protected abstract fun onUnSubscribe()

    override fun onCleared() {
        super.onCleared()
        // Runs regardless of isSubscribed, so onUnSubscribe is called here even after an earlier
        // unsubscribe.
        onUnSubscribe()
    }

    override fun becomeInactive(liveObject: LiveObject) {

    }

    /**
     * Becoming up to date hides progress; becoming not up to date shows it.
     */
    override fun becomeUpToDate(liveObject: LiveObject) {
        onProgress(showProgress = false)
    }

    override fun becomeNotUpToDate(liveObject: LiveObject) {
        onProgress(showProgress = true)
    }

}
