/*
 * Binds the price aggregation panel to its slider view model. It looks up the collapsible
 * container, the total and buy/sell views, and the type slider with its arrows, and it throws at
 * construction if any of them is missing or of the wrong class. Moving the slider writes the
 * chosen type into the model. Observers on the model then switch which aggregation view is visible
 * and collapse or expand the container. On start, the slider is moved to the model's current type,
 * so a choice stored in the model is shown again.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.price.slider

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleObserver
import com.fenvetro.dxmarket.client.ui.aggregation.price.PriceAggregationType
import com.fenvetro.dxmarket.client.ui.aggregation.price.PriceAggregationTypeSlider
import com.fenvetro.dxmarket.client.ui.misc.ExpandableViewController
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import unnamed.AppResources
import unnamed.BaseViewHolder
import unnamed.TypedObserver

class PriceAggreagationSliderUIE(rootView: View, lifecycleOwner: LifecycleOwner) : BaseViewHolder<PriceAggregationSliderViewModel>(rootView, lifecycleOwner), LifecycleObserver {
	private val collapsibleView: ExpandableViewController
	private val totalAggregation: View
	private val buySellAggregation: View
	private val typeSlider: PriceAggregationTypeSlider

	init {
		// Collapsing and then expanding leaves the container starting out expanded.
		collapsibleView = ExpandableViewController.create(rootView.findViewById(AppResources.id.price_aggregation_collapsible)).collapse().expand()
		totalAggregation = rootView.findViewById(AppResources.id.price_aggregation_total)
		buySellAggregation = rootView.findViewById(AppResources.id.price_aggregation_buy_sell)
		val view = rootView.findViewById<View>(AppResources.id.price_aggregation_type_slider)
		// A missing view and a view of another class throw different messages. Only the not-found
		// message names the resource.
		if (view is PriceAggregationTypeSlider) {
			typeSlider = view
		} else {
            val id = AppResources.id.price_aggregation_type_slider
            if (view == null) {
                throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(id))
            } else {
                throw RuntimeException("Wrong id. Found: ${view::class.java.canonicalName}")
            }
		}
		rootView.findViewById<View>(AppResources.id.price_aggregation_left_arrow).let { leftArrow ->
			if (leftArrow is ImageView) {
				typeSlider.leftArrow = leftArrow
				rootView.findViewById<View>(AppResources.id.price_aggregation_right_arrow).let { rightArrow ->
					if (rightArrow is ImageView) {
						typeSlider.rightArrow = rightArrow
						// The position indexes the adapter's items, so it maps directly to an enum
						// constant; for example, position 1 gives TOTAL.
						typeSlider.setOnPositionChangedListener { slider, position ->
							model.aggregationType.setValue(slider.adapter.items[position])
						}
						// Shows buy/sell by default, which matches the model's initial BUY_SELL
						// value before the observers run.
						totalAggregation.setVisibleOrGone(false)
						buySellAggregation.setVisibleOrGone(true)
					} else {
						val id = AppResources.id.price_aggregation_right_arrow
						if (rightArrow == null) {
                            throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(id))
                        } else {
                            throw RuntimeException("Wrong id. Found: ${rightArrow::class.java.canonicalName}")
                        }
					}
				}
			} else {
                val id = AppResources.id.price_aggregation_left_arrow
				if (leftArrow == null) {
					throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(id))
				} else {
					throw RuntimeException("Wrong id. Found: ${leftArrow::class.java.canonicalName}")
				}
			}
		}
	}

	override fun onModelChanged() {
		model.collapseState.observe(lifecycleOwner, TypedObserver<Boolean> { state ->
			if (state) {
				collapsibleView.collapse()
			} else {
				collapsibleView.expand()
			}
		})
		model.aggregationType.observe(lifecycleOwner, TypedObserver<PriceAggregationType> {
			// Exactly one of the two views is visible for either type, and the other is gone
			// rather than invisible, so it takes no space.
			when (it) {
				PriceAggregationType.BUY_SELL -> {
					totalAggregation.setVisibleOrGone(false)
					buySellAggregation.setVisibleOrGone(true)
				}
				PriceAggregationType.TOTAL -> {
					totalAggregation.setVisibleOrGone(true)
					buySellAggregation.setVisibleOrGone(false)
				}
            }
		})
	}

	override fun onStart() {
		// Aligns the slider with the stored type. For example, if TOTAL was chosen before, the
		// slider shows TOTAL again on start.
		typeSlider.setToItem(model.aggregationType.getValue())
	}
}
