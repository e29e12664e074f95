/*
 * View holder whose view watches a LiveData, so binding only sets that value and the view reacts
 * to it.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

class ContentViewHolder<T>(view: View, private val setContent: (T) -> Unit) : RecyclerView.ViewHolder(view) {

    fun bind(item: T) {
        setContent(item)
    }

    companion object {
        fun <T> create(view: (LiveData<T>) -> View): ContentViewHolder<T> {
            val liveContent = androidx.lifecycle.MutableLiveData<T>()
            return ContentViewHolder(view(liveContent)) {
                // LiveData.setValue must run on the main thread, where onBindViewHolder calls
                // bind.
                liveContent.setValue(it)
            }
        }
    }
}
