/*
 * Tooltip that colors highlightPart of its message with the theme's link color and makes that part
 * clickable. A click navigates to a WebLinkRequest for url through the app's navigator. The rest
 * of the message keeps InfoTooltip's default appearance.
 */
package com.fenvetro.dxmarket.client.ui.moneytransfers.cash

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.components.InfoTooltip
import com.fenvetro.dxmarket.client.ui.misc.SpannableBuilder
import com.fenvetro.dxmarket.client.ui.web.WebLinkRequest
import com.fenvetro.dxmarket.client.util.ResourceUtils
import unnamed.R

class LinkTooltip(
    context: Context,
    anchorView: View,
    message: String,
    private val highlightPart: String,
    private val url: String,
    private val app: DXMarketApplication
) : InfoTooltip(context, anchorView, message) {

    override fun styleContent(contentView: TextView, message: String) {
        // The builder is created with the device configuration's locale.
        val spannable = SpannableBuilder
            .create(message, context.resources.configuration.locale)
            .also{
                it.setColor(
                    highlightPart,
                    ResourceUtils.getAttrColor(context, R.attr.link_color)
                )
            }.also{
                it. setClickListener(highlightPart){app.navigator.navigate(WebLinkRequest(url))}
            }

        // Without LinkMovementMethod the TextView does not forward taps to the clickable span.
        contentView.movementMethod = LinkMovementMethod.getInstance()
        contentView.text = spannable.spannableRes
    }
}
