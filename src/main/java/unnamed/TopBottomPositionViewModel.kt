/*
 * Exposes the snackbar position and the switch state as properties read and written straight
 * through the application's current data holder. Positions are stored by id. Nothing here is live
 * data, so the subscribe hooks and dataChanged do nothing.
 */
package unnamed

import android.app.Application
import com.fenvetro.dxmobile.gedik.GedikBaseApplication

class TopBottomPositionViewModel(app: Application) : BaseViewModel(app) {


    override fun onSubscribe() {
        return
    }

    override fun onUnSubscribe() {
        return
    }
    override fun dataChanged(liveObject: LiveObject) {
        return
    }

    /**
     * Converted with fromId on each read and stored as value.id on each write; nothing is kept in
     * the model.
     */
    var position: SnackbarPosition
        get() = SnackbarPosition.fromId((app as GedikBaseApplication).currentDataHolder.userPlatformNotificationsPosition().get())
        set(value) {
            (app as GedikBaseApplication).currentDataHolder.userPlatformNotificationsPosition().set(value.id)
        }

    var switchState: Boolean
        get() = (app as GedikBaseApplication).currentDataHolder.userPlatformNotificationsEnabled().get()
        set(value) {
            (app as GedikBaseApplication).currentDataHolder.userPlatformNotificationsEnabled().set(value)
        }
}
