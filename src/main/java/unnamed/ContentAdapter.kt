/*
 * RecyclerView adapter whose items come from a ContentSource that the adapter itself feeds with
 * change notifications. A ContentViewProvider builds each view around a LiveData and sets each
 * item's view type; binding then only pushes the item into that holder's LiveData.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

class ContentAdapter<T>(
    content: (ListUpdateCallback) -> ContentSource<T>,
    private val viewProvider: ContentViewProvider<T>
) : RecyclerView.Adapter<ContentViewHolder<in T>>() {
    /**
     * The source is built from this adapter's own callback, so any change it reports reaches this
     * adapter directly.
     */
    private val content: ContentSource<T> = content(asListUpdateCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder<T> = ContentViewHolder.create { liveContent ->
        viewProvider.createView(parent.context, liveContent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        // The with block brings the provider's contentType extension into scope for the item.
        return with(viewProvider) { content.getItem(position).contentType }
    }

    override fun getItemCount() = content.itemCount

    override fun onBindViewHolder(holder: ContentViewHolder<in T>, position: Int) = holder.bind(content.getItem(position))
}
