/*
 * Base view model that holds an overridable screen token, empty by default, and gives subclasses
 * the application cast to DXMarketApplication. The cast throws ClassCastException if the
 * application is another type.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.fenvetro.dxmarket.client.DXMarketApplication

open class ScreenModel(application: Application) : AndroidViewModel(application) {

    open var screenToken: String = ""

    protected open val app: DXMarketApplication
        get() = getApplication<Application>() as DXMarketApplication

}
