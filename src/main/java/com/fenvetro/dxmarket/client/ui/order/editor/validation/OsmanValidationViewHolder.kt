/*
 * Switches the order editor between its normal content and a not-available message according to
 * validation states that arrive as updates. convertUpdate passes each update to validateResponse,
 * which compares it with STATE_INVALID and STATE_VALID from ValidationViewHolder. validateResponse
 * always returns null, so no converted value is handed on.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.validation

import android.content.Context
import android.view.View
import android.widget.TextView
import com.fenvetro.dxmarket.client.R
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import com.fenvetro.dxmarket.client.ui.order.editor.GedikGenericOrderViewHolder
import com.fenvetro.dxmarket.client.util.ViewUtils
import unnamed.BaseQuote
import unnamed.FormattingApi
import unnamed.Listener
import unnamed.MarketQuote

class OsmanValidationViewHolder<OT : BaseQuote?>(context: Context, view: View,
                                                 listener: Listener,
                                                 formatter: FormattingApi) : GedikGenericOrderViewHolder<OT, Any>(context, view, listener, formatter) {
    private val validContentView: View?
    private val firstIndicatorView: View
    private val secondIndicatorView: View
    private val invalidContentMessage: TextView
    override fun convertUpdate(o: Any): Any? {
        return validateResponse(o)
    }

    protected fun validateResponse(response: Any): MarketQuote? {
        // The invalid state hides the content and both indicators, and puts the formatted symbol
        // of the tradable instrument from InstrumentRepository into the message.
        if (ValidationViewHolder.STATE_INVALID == response) {
            ViewUtils.setVisible(validContentView, false)
            ViewUtils.setVisible(invalidContentMessage, true)
            // INVISIBLE rather than GONE, so the indicators keep their place in the layout.
            firstIndicatorView.setVisibility(View.INVISIBLE)
            secondIndicatorView.setVisibility(View.INVISIBLE)
            invalidContentMessage.setText(getString(R.string.instrument_not_available,
                    formatter.getFormattedSymbol(dxApplication.dataComponent[InstrumentRepository::class.java].tradableInstrument)))
        } else if (ValidationViewHolder.STATE_VALID == response) {
            ViewUtils.setVisible(invalidContentMessage, false)
            ViewUtils.setVisible(validContentView, true)
            firstIndicatorView.setVisibility(View.VISIBLE)
            secondIndicatorView.setVisibility(View.VISIBLE)
        }
        return null
    }

    init {
        // Views are looked up once here and reused for every later update.
        validContentView = view.findViewById(R.id.valid_container)
        firstIndicatorView = view.findViewById(R.id.indicator_1)
        secondIndicatorView = view.findViewById(R.id.indicator_2)
        invalidContentMessage = view.findViewById(R.id.invalid_content_message)
    }
}
