/*
 * Sends a GET for feature toggles under a given base URL, adding one localization query parameter
 * taken from the stored app language. Results arrive through the callbacks inherited from
 * RestController.
 */
package com.fenvetro.dxmarket.client.net.rest

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.util.ApplicationLanguage

open class FeatureToggleFetcher(private val application: DXMarketApplication): RestController() {
    private val featureTogglePath = "feature-toggle"

    private fun buildLocalizationParameters(): Pair<String, String> {
        val language = ApplicationLanguage.fromId(application.getDataHolderFactory().appLanguage().get())
        // Only TURKISH maps to "tr"; every other language value falls back to "en".
        val localizationValue = if (language == ApplicationLanguage.TURKISH)
            "tr"
        else
            "en"
        return Pair("localizationKey", localizationValue)
    }

    fun fetchFeatureToggles(baseUrl: String?) {
        // A null or empty base URL sends no request at all.
        if (!baseUrl.isNullOrEmpty()) {
            sendGetRequest(RestClient.buildUrl(baseUrl, featureTogglePath), buildLocalizationParameters())
        }
    }
}
