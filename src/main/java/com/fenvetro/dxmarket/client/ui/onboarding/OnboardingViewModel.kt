/*
 * Supplies the onboarding page contents, three icon and text pairs for each of two pages, and
 * finishes onboarding by clearing the show-onboarding preference and replacing the given activity
 * with the vendor's main activity.
 */
package com.fenvetro.dxmarket.client.ui.onboarding

import android.app.Activity
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.lifecycle.AndroidViewModel
import com.fenvetro.dxmobile.osmanli.OsmanApplication

class OnboardingViewModel(private val app: OsmanApplication) : AndroidViewModel(app) {
    // pairs of icon and description resources
    private val firstPageItems = listOf(
            OnboardingPage(R.drawable.onboarding_icon_1, R.string.onboarding_text_1),
            OnboardingPage(R.drawable.onboarding_icon_2, R.string.onboarding_text_2),
            OnboardingPage(R.drawable.onboarding_icon_3, R.string.onboarding_text_3)
    )
    private val secondPageItems = listOf(
            OnboardingPage(R.drawable.onboarding_icon_4, R.string.onboarding_text_4),
            OnboardingPage(R.drawable.onboarding_icon_5, R.string.onboarding_text_5),
            OnboardingPage(R.drawable.onboarding_icon_6, R.string.onboarding_text_6)
    )

    private val pagesByPosition = mapOf(
            0 to firstPageItems,
            1 to secondPageItems
    )

    /**
     * Only positions 0 and 1 have entries; any other position throws IllegalStateException through
     * error.
     */
    fun getPageItems(position: Int): List<OnboardingPage> =
            pagesByPosition[position] ?: error("Position should be less than 3")

    fun finishOnboarding(activity: Activity?) {
        // The flag is cleared before the activity check, so onboarding is marked done even when
        // activity is null and no navigation happens.
        app.osmanPreferences.showOnboarding().set(false)
        activity?.run {
            val mainActivityIntent = Intent(this, app.vendorFactory.mainActivityClass)
            startActivity(mainActivityIntent)
            finish()
        }
    }

    class OnboardingPage(@DrawableRes val icon: Int,
                         val description: Int)
}
