/*
 * Push notifier configured with fixed drawable, color and string resources and a fixed name; it
 * adds no behavior of its own.
 */
package unnamed

import com.fenvetro.dxmarket.client.push.PushNotifier
import com.fenvetro.dxmobile.osmanli.R

class OsmanliPushDisplayer :
    PushNotifier(
        R.drawable.ic_notification_white_24dp,
        R.drawable.mipmap_ic_launcher_osmanli,
        R.color.notification_color,
        R.string.fcm_message_channel,
        "Brokerly"
    )
