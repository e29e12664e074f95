/*
 * Extends FormattingService with its three collaborators and overrides only formatDateLong, which
 * shows dates as two digit day, two digit month and four digit year, separated by dots.
 */
package unnamed

import android.text.format.DateFormat
import com.fenvetro.dxmarket.client.ui.order.editor.OrderViewBinder

class FullDateFormatter(
    gedikDecimalFormatter: NumberFormatter,
    instrumentSymbolFormatterDelegate: NameFormatter,
    lotSizeFormatter: OrderViewBinder
)
    : FormattingService(gedikDecimalFormatter, instrumentSymbolFormatterDelegate, lotSizeFormatter)
{
    private val fullDateFormat = "dd.MM.yyyy"

    /**
     * DateFormat.format reads the timestamp as epoch milliseconds and formats it in the device's
     * default time zone.
     */
    override fun formatDateLong(timestamp: Long): CharSequence {
		val sequence = DateFormat.format(fullDateFormat, timestamp)
        return sequence 
	}
}
