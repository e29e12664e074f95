/*
 * Turns alert events delivered by the dispatcher into in-app messages. onEvents picks the new
 * alert events and asks the message model to show a styled text for each. A click on a message
 * builds an AlertDetailsAction from the event's status, condition text and instrument tradability,
 * then navigates to it. All of this is skipped while the user's platform notifications setting is
 * off.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.View
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.AlertDetailsAction
import com.fenvetro.dxmarket.client.ui.misc.SpannableBuilder
import com.fenvetro.mobtr.api.ElementList

/**
 * The class handles alert events and transform them into push notifications text and click action.
 */
open class AlertEventsPresenter(
        private val app: DXMarketApplication,
        private val contextProxy: ContextProxy,
        private val valuesFormatter: FormattingApi,
        private val notificationModel: MessageEvents
) : EventDispatcher.Listener {

    companion object {}

    /**
     * Only elements from filterStartIndex onward are used. For example, with 5 events and
     * filterStartIndex 3, only events 3 and 4 are checked. If the index is at or past the end, the
     * range is empty and nothing is shown.
     */
    override fun onEvents(allEvents: ElementList, filterStartIndex: Int) {
        if (!app.currentDataHolder.userPlatformNotificationsEnabled().get()) {
            return
        }
        val elements = allEvents as ElementList
        (0 until elements.size)
                .map { elements.getElement(it) as Event2 }
                .slice(filterStartIndex until allEvents.size)
                .filter { it.eventType == EventType.ALERT_EVENT }
                .map { it as AlertEventTO }.forEach { alertEventTO ->
                    notificationModel.showMessage(buildEventText(alertEventTO),
                            View.OnClickListener { view -> onAlertClick(alertEventTO, view) })
                }

    }

    private fun onAlertClick(alertEventTO: AlertEventTO, view: View) {
        val router = app.navigator
        val orderStatus = resolveStatus(alertEventTO)
        val alertTO = alertEventTO.alertTO
        // formatConditions may return null when the alert has no conditions.
        val action = AlertDetailsAction(
                orderStatus,
                AlertConditionFormatter.formatConditions(alertTO),
                hasTradeableInstrument(alertTO))

        router.navigate(action)
    }

    /**
     * The text is the header, a newline, the message and a newline. The trigger time is added only
     * for triggered alerts, so other alerts end with the trailing newline.
     */
    private fun buildEventText(alert: AlertEventTO): CharSequence {
        val to = alert.alertTO
        val eventText = SpannableStringBuilder()

        val eventType = alert.eventSubType
        eventText.append(buildHeader(eventType))
        eventText.append("\n")
        eventText.append(buildMessage(to))
        eventText.append("\n")
        if (AlertEventTypeEnum.ALERT_TRIGGERED == alert.eventSubType) {
            eventText.append(buildPriceText(to))
        }

        return eventText
    }

    private fun buildPriceText(to: Alert): CharSequence {
        // Joins the formatTime output and the hour-minute output of the same triggering timestamp,
        // separated by a space.
        val marketText = "${valuesFormatter.formatTime(contextProxy.context, to.triggeringTimestamp)} " +
                valuesFormatter.formatHourMinute(to.triggeringTimestamp)

        return SpannableBuilder.create(marketText, contextProxy.context.resources.configuration.locale)
                .setTypefaceForSub(marketText, "sans-serif-condensed", Typeface.BOLD)
                .setAbsoluteSize(marketText, 14, true)
                .spannableRes
    }

    private fun buildMessage(to: Alert): CharSequence {

        val messageText = AlertMessageFormatter(contextProxy.context, valuesFormatter)
                .format(to)

        return SpannableBuilder.create(messageText, contextProxy.context.resources.configuration.locale)
                .setTypefaceForSub(messageText, "sans-serif-condensed", Typeface.BOLD)
                .setAbsoluteSize(messageText, 14, true)
                .spannableRes
    }

    private fun buildHeader(eventType: AlertEventTypeEnum): CharSequence {

        // Fallback header used for any subtype other than triggered or rejected.
        var headerText = contextProxy.context.getString(AppResources.string.alert_event_alert)

        headerText = if (eventType == AlertEventTypeEnum.ALERT_TRIGGERED) {
            contextProxy.context.getString(AppResources.string.alert_event_triggered)
        } else if (eventType == AlertEventTypeEnum.ALERT_REJECTED) {
            contextProxy.context.getString(AppResources.string.alert_event_rejected)
        } else {
            headerText
        }

        return SpannableBuilder.create(headerText, contextProxy.context.resources.configuration.locale)
                .setTypefaceForSub(headerText, "sans-serif-condensed", Typeface.BOLD)
                .setAbsoluteSize(headerText, 16, true)
                .spannableRes
    }

    /**
     * A rejected alert is shown as CANCELLED; any other subtype besides triggered maps to
     * UNDEFINED.
     */
    private fun resolveStatus(alertEventTo: AlertEventTO): AlertStatus {
        return if (AlertEventTypeEnum.ALERT_TRIGGERED == alertEventTo.eventSubType) {
            AlertStatus.TRIGGERED
        } else if (AlertEventTypeEnum.ALERT_REJECTED == alertEventTo.eventSubType) {
            AlertStatus.CANCELLED
        } else {
            AlertStatus.UNDEFINED
        }
    }

    /**
     * Only the first instrument is checked. With no instruments the result is false, and the first
     * element must be an Instrument2 or the cast throws.
     */
    private fun hasTradeableInstrument(to: Alert): Boolean {
        return if (to.instruments.isEmpty()) {
            false
        } else (to.instruments[0] as Instrument2).isTradable
    }

}
