/*
 * Ties NewsTabViewHolder to OsmNewsViewModel by returning that class from getModelClass, and
 * passes the view and lifecycle owner through unchanged.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.news.NewsTabViewHolder
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmNewsViewModel

internal class NewsElement(
    view: View,
    lifecycleOwner: LifecycleOwner
) : NewsTabViewHolder(view, lifecycleOwner) {

    override fun getModelClass(): Class<OsmNewsViewModel> = OsmNewsViewModel::class.java
}
