/*
 * Wraps a chatbot message in a speech-bubble background whose colour and arrow side come from a
 * LiveData of Info. setInfo swaps which LiveData feeds infoSource. The flattened stream is gated
 * on the view lifecycle's started state, then shared by the padding subscription and the
 * ChatbotMessageBackgroundDrawable.
 */
package com.fenvetro.dxmarket.client.ui.chatbot.view.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.ui.chatbot.view.item.ChatbotMessageBackgroundDrawable.Info
import com.fenvetro.dxmarket.client.util.view.lifecycleOf
import unnamed.AppResources
import unnamed.ColorScope
import unnamed.LiveDataFactory
import unnamed.flatten
import unnamed.map
import unnamed.subscribe
import unnamed.switchOn
import unnamed.themeColorResource
import unnamed.toPxInt

class ChatbotMessageBackgroundContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val infoSource = MutableLiveData<LiveData<Info>>()
    private val info = infoSource.flatten()

    init {
        // Sample content for the layout editor preview
        if (isInEditMode) infoSource.value = LiveDataFactory.liveDataOf(Info(
            ColorScope.themeColorResource(AppResources.Attr.chatbotMessageBackground),
            Info.ArrowSide.LEFT
        ))

        val infoHolder = info.switchOn(lifecycleOf().startedState)
        // Padding equal to the arrow size on the arrow side keeps children inside the bubble body,
        // matching the strip the drawable leaves for the arrow.
        infoHolder.map(Info::arrowSide).subscribe { side ->
            val padding = ChatbotMessageBackgroundDrawable.ArrowSize.toPxInt(context)

            when (side) {
                Info.ArrowSide.LEFT -> setPadding(padding, 0, 0, 0)
                Info.ArrowSide.RIGHT -> setPadding(0, 0, padding, 0)
            }
        }

        background = ChatbotMessageBackgroundDrawable(context, infoHolder)
    }

    /**
     * May be called again to rebind the view to another message's LiveData.
     */
    fun setInfo(info: LiveData<Info>) {
        infoSource.value = info
    }
}
