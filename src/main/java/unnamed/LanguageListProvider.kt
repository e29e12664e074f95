package unnamed

import kotlin.collections.toList
import android.app.Application
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.settings.LanguageSettingsViewModel
import com.fenvetro.dxmarket.client.util.ApplicationLanguage

/**
 * Offers every ApplicationLanguage value, in enum declaration order.
 */
open class LanguageListProvider(app: Application) : LanguageSettingsViewModel((app as DXMarketApplication)) {
    override val languages: List<ApplicationLanguage>
        get() = ApplicationLanguage.values().toList()
}
