package com.fenvetro.dxmarket.client.ui.comments

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.ui.chatbot.view.item.ChatbotMessageBackgroundDrawable
import com.fenvetro.dxmarket.client.ui.chatbot.view.item.ChatbotMessageBackgroundDrawable.Info

/**
 * Speech bubble behind a comment in [color]: the user's own comments point right, others' left.
 */
@Suppress("FunctionName")
fun CommentBackgroundDrawable(context: Context, own: Boolean, color: Int): Drawable =
    ChatbotMessageBackgroundDrawable(
        context,
        MutableLiveData(Info({ color }, if (own) Info.ArrowSide.RIGHT else Info.ArrowSide.LEFT))
    )
