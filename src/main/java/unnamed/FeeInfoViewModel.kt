/*
 * Screen model whose isDismissible is always false here; subclasses may override it to show the
 * fee row.
 */
package unnamed

import android.app.Application

open class FeeInfoViewModel(application: Application)
    : ScreenModel(application)
{
    open val isDismissible: Boolean
        get() = false
}
