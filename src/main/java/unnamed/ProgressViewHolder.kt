/*
 * Binds the chatbot progress indicator to the view model's progress LiveData each time the model
 * is set.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.util.view.LiveProgressViewWrapper

class ProgressViewHolder(rootView: View, lifecycleOwner: LifecycleOwner) :
    BaseViewHolder<ChatbotViewModel>(rootView, lifecycleOwner) {

    override fun onModelChanged() {
        super.onModelChanged()
        rootView.findViewById<LiveProgressViewWrapper>(R.id.chatbot_progress).setIsInProgress(model.progress)
    }
}
