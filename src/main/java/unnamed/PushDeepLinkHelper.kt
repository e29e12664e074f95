/*
 * Turns push payload data into display text and a launch intent. The push handler passes the
 * payload through localizeMessage, then selects screen extras with getDataForScreen and wraps them
 * with createIntent. All members are stateless.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.util.ServerMessages
import com.fenvetro.dxmarket.client.util.AppLogger
import org.json.JSONArray

object PushDeepLinkHelper {

    private const val LOCALIZATION_KEY_PREFIX = "push_notification_localization_key_"

    fun createIntent(
        app: DXMarketApplication,
        targetActivityClass: Class<out Activity>,
        map: Map<String, String?>? = null
    ): Intent {
        val intent = Intent(app, targetActivityClass)
        // Each entry becomes a string extra; entries with null values are still added, with null.
        map?.let {
            it.entries.forEach { (key, value) ->
                intent.putExtra(key, value)
            }
        }
        // This assignment replaces any other flags; with single top, an instance already at the
        // top receives the intent instead of a new one starting.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        return intent
    }

    /**
     * Unknown screen names map to an empty map, so the intent carries no extras. Each builder sets
     * its own screen value and copies only its own keys; for example, news with news.id 42 gives
     * {news.id=42, screen=news}. A key missing from the payload is copied as null.
     */
    fun getDataForScreen(screen: String, data: Map<String, String>) = when (screen) {
        "trades" -> buildTradesData(data)
        "alerts" -> buildAlertsData(data)
        "news" -> buildNewsData(data)
        "recommendations" -> buildRecommendationsData(data)
        "markets" -> buildMarketsData(data)
        "registration_viewer" -> buildRegistrationViewerData(data)
        else -> emptyMap()
    }

    /**
     * Ignores the payload; only the screen value is forwarded.
     */
    private fun buildMarketsData(map: Map<String, String>): Map<String, String?> {
        val dataMap = mutableMapOf<String, String?>()
        dataMap["screen"] = "markets"
        return dataMap.toMap()
    }

    private fun buildRecommendationsData(map: Map<String, String>): Map<String, String?> {
        val dataMap = mutableMapOf<String, String?>()
        dataMap["screen"] = "recommendations"
        return dataMap.toMap()
    }

    private fun buildNewsData(map: Map<String, String>): Map<String, String?> {
        val dataMap = mutableMapOf<String, String?>()
        dataMap["news.id"] = map["news.id"]
        dataMap["screen"] = "news"
        return dataMap.toMap()
    }

    private fun buildRegistrationViewerData(map: Map<String, String>): Map<String, String?> {
        val dataMap = mutableMapOf<String, String?>()
        dataMap["screen"] = "registration_viewer"
        return dataMap.toMap()
    }

    private fun buildAlertsData(map: Map<String, String>): Map<String, String?> {
        val dataMap = mutableMapOf<String, String?>()
        dataMap["alerts.type"] = map["alerts.type"]
        dataMap["screen"] = "alerts"
        dataMap["alerts.symbol"] = map["alerts.symbol"]
        dataMap["alerts.is_symbol_tradable"] = map["alerts.is_symbol_tradable"]
        return dataMap.toMap()
    }

    private fun buildTradesData(map: Map<String, String>): Map<String, String?> {
        val dataMap = mutableMapOf<String, String?>()
        dataMap["trades.instrument_type"] = map["trades.instrument_type"]
        dataMap["screen"] = "trades"
        dataMap["trades.type"] = map["trades.type"]
        dataMap["trades.account_id"] = map["trades.account_id"]
        return dataMap.toMap()
    }

    fun localizeMessage(
        app: DXMarketApplication,
        logger: AppLogger,
        data: Map<String, String>,
        defaultMessage: String?
    ): String? {
        return try {
            // Without loc-args the default message is returned untouched, even when loc-key is
            // present.
            val specificLocalization: String = data["loc-args"] ?: return defaultMessage
            val jsonArray = JSONArray(specificLocalization)
            // Array elements become positional arguments; for loc-args ["A","5"], args is [A, 5].
            val args = arrayOfNulls<String>(jsonArray.length())
            for (i in 0 until jsonArray.length()) {
                args[i] = jsonArray.getString(i)
            }

            // loc-key may be null here; resolution gets the fixed prefix, the default message and
            // the parsed args.
            ServerMessages.resolveStringResource(
                app,
                LOCALIZATION_KEY_PREFIX,
                data["loc-key"],
                defaultMessage,
                *args
            )
        } catch (e: Exception) {
            // Any failure, such as malformed JSON in loc-args, falls back to the default message,
            // which may itself be null.
            logger.warn("Parsing localization params failed. Trying to show non-localized message")
            defaultMessage
        }
    }

}
