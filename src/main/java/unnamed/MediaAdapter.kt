/*
 * Builds media rows that show a thumbnail, a title and a formatted duration. The adapter inflates
 * the row layout and hands the click callback to each holder. Each bind sets a new click listener
 * on the whole row for the current item, so a tap reports the media the row now shows.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.fenvetro.dxmarket.client.util.extensions.formatDuration
import com.squareup.picasso.Picasso

class MediaAdapter(context: Context, private val onClickMedia: (media: MediaTO) -> Unit) : BaseListAdapter<MediaTO>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemHolder<MediaTO> {
        val viewSection = inflater.inflate(R.layout.item_media, parent, false)
        return MediaViewHolder(viewSection, onClickMedia)
    }

    class MediaViewHolder(
        itemView: View,
        private val onClickMedia: (media: MediaTO) -> Unit
    ) : BaseItemHolder<MediaTO>(itemView) {

        private val thumbnailView = itemView.findViewById<ImageView>(R.id.media_thumbnail)
        private val titleView = itemView.findViewById<TextView>(R.id.media_title)
        private val subtitleView = itemView.findViewById<TextView>(R.id.media_subtitle)

        override fun bind(item: MediaTO, position: Int) {
            itemView.setOnClickListener { v -> onItemClicked(item, v) }
            // The thumbnail address is built from streamId, which is treated as a YouTube video id
            // on YouTube's image host.
            val thumbnailUrl = "https://img.youtube.com/vi/${item.streamId}/default.jpg"
            // Picasso loads the image in the background and sets it on the view when it arrives.
            Picasso.with(context).load(thumbnailUrl).into(thumbnailView)
            titleView.text = item.title
            subtitleView.text = item.durationMs.formatDuration()
        }

        private fun onItemClicked(item: MediaTO, view: View) {
            onClickMedia(item)
        }
    }
}
