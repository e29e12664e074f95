/*
 * A language settings model that offers every ApplicationLanguage value in declaration order. The
 * application passed in must be a DXMarketApplication, or the constructor's cast throws.
 */
package unnamed

import kotlin.collections.toList
import android.app.Application
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.settings.LanguageSettingsModel
import com.fenvetro.dxmarket.client.util.ApplicationLanguage

open class LanguageListProvider(app: Application) : LanguageSettingsModel((app as DXMarketApplication)) {
    override val languages: List<ApplicationLanguage>
        get() = ApplicationLanguage.values().toList()
}
