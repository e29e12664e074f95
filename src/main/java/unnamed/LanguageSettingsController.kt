/*
 * A choice list controller for the app language. Items come from the model's languages, each
 * labelled by its displayName. The checked item is the language whose id is stored in preferences.
 * Picking an item forwards it to the model's selectLanguage.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.settings.ChoiceSettingsController
import com.fenvetro.dxmarket.client.ui.settings.LanguageSettingsModel
import com.fenvetro.dxmarket.client.util.ApplicationLanguage

open class LanguageSettingsController<T>(rootView: View, lifecycleOwner: LifecycleOwner) :
        ChoiceSettingsController<T, ApplicationLanguage>(rootView, lifecycleOwner) where T : LanguageSettingsModel {

    /**
     * Read from preferences on every access, so it reflects changes made after the list was built.
     */
    open val currentLanguage: ApplicationLanguage
        get() = ApplicationLanguage.fromId(app.preferences.appLanguage().get())

    override fun getSelectedItem() = currentLanguage

    override fun createListener(): (item: ApplicationLanguage) -> Unit {
        return ::listener
    }

    private fun listener(language: ApplicationLanguage) {
        model.selectLanguage(language)
    }

    override fun buildLanguageItems(): List<ChoiceSettingsController.Item<ApplicationLanguage>> {
        return model.languages.map { LanguageItem(it) }
    }

    /**
     * Pairs a language with its displayName as the label shown in the list.
     */
    class LanguageItem(language: ApplicationLanguage) :
            ChoiceSettingsController.Item<ApplicationLanguage>(language, language.displayName)
}
