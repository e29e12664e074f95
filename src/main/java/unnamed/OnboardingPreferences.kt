/*
 * Gives boolean preferences in the regular store, keyed through buildKey, for showing onboarding
 * and the tutorial (both default true) and the PIN on the login page (default false).
 */
package unnamed

import com.fenvetro.dxmobile.osmanli.OsmanApplication

class OnboardingPreferences(app: OsmanApplication) : AppPreferences(app) {
    private val onboardingKey = "key_show_onboarding"
    private val tutorialKey = "key_show_tutorial"
    private val pinOnLoginKey = "key_show_pin_on_login_page"
    fun showOnboarding() = BooleanPreference(regularPrefs, buildKey(onboardingKey), true)
    fun tutorialPreferences() = BooleanPreference(regularPrefs, buildKey(tutorialKey), true)
    val pinOnLoginSetting get() = BooleanPreference(regularPrefs, buildKey(pinOnLoginKey), false)
}
