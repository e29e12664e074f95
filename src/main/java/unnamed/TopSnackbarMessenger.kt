package unnamed

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Implementation of push messaging model that shows messages via tooltip like top snackbar.
 */
open class TopSnackbarMessenger constructor(view: View) : SnackbarMessenger(view) {

    /**
     * Applies position value 1, the same id SnackbarPosition uses for TOP.
     */
    override fun configure(snackbar: Snackbar) {
        snackbar.setPosition(SnackbarPosition.TOP.id)
    }

}
