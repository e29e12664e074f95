/*
 * An infinite slider whose items are fixed to the two Direction values. Its adapter builds the
 * item list through createItems and binds each item to a localized up or down label. It does not
 * accept lists passed in through setItems.
 */
package com.fenvetro.dxmarket.client.ui.alert.slider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderAdapter
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderItemViewHolder
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import unnamed.AppResources

class OrderEditorConditionDirectionSlider(
    context: Context, attrs: AttributeSet?
) : InfiniteSlider<Direction>(context, attrs) {

    override fun createAdapter(infiniteSlider: InfiniteSlider<Direction>): InfiniteSlider.Adapter<Direction> =
        Adapter(infiniteSlider)

    class Adapter(slider: InfiniteSlider<*>) :
        DefaultInfiniteSliderAdapter<Direction>(slider) {

        override fun createItems(): List<Direction> {
            return listOf(Direction.UP, Direction.DOWN)
        }

        override fun createHolder(context: Context, root: View): GenericViewHolder<Direction> {
            return object : DefaultInfiniteSliderItemViewHolder<Direction>(context, root, this) {
                override fun bindData(direction: Direction?) {
                    // Any value that is not UP, null included, gets the down label.
                    textView.text = if (direction == Direction.UP)
                        context.getString(AppResources.string.alert_direction_up) else
                        context.getString(AppResources.string.alert_direction_down)
                }
            }
        }

        // newData is dropped without being stored and false is returned, so nothing here replaces
        // the pair from createItems.
        override fun setItems(newData: List<Direction>): Boolean {
            return false
        }
    }
}
