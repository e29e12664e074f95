/*
 * Frames the chatbot input in a thin border: the container installs a RoundSidesBorderDrawable as
 * its background, built from the themed chatbotInputBorderColor and a 1dp width that the drawable
 * resolves against this context.
 */
package com.fenvetro.dxmarket.client.ui.chatbot.view.input

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import unnamed.AppResources
import unnamed.ColorScope
import unnamed.themeColorResource
import unnamed.dpSize

class ChatbotInputRoundSidesBorderContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val borderDrawable = RoundSidesBorderDrawable(
        context = context,
        borderColor = ColorScope.themeColorResource(AppResources.Attr.chatbotInputBorderColor),
        borderWidth = dpSize(1)
    )

    init {
        background = borderDrawable
    }
}
