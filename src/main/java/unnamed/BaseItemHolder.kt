/*
 * Base RecyclerView holder that binds an item at a position, with attach, detach and payload
 * hooks, plus helpers that read strings and the application from the item view's context.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.DXMarketApplication

abstract class BaseItemHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
{
  open fun onViewAttached() {}

  open fun onViewDetached() {}

  protected val context: Context = itemView.context

  protected fun context(): Context = context

  protected fun getString(stringResId: Int, vararg args: Any) =
      if(args.isEmpty()) context.getString(stringResId) else context.getString(stringResId, *args)

  /**
   * The `as` cast throws ClassCastException if the application is not a DXMarketApplication.
   */
  protected fun getDxApplication() = context.applicationContext as DXMarketApplication

  /**
   * The default does nothing and does not fall back to bind.
   */
  open fun bindWithPayloads(item: T, position: Int, payloads: List<Any>) {}

  abstract fun bind(item: T, position: Int)

}
