/*
 * Extends the futures expiration editor so that choosing an expiration type on the slider stores
 * it in the expiration model, refreshes the date view and shows the expiration parent only for
 * GTD.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.types.data

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.fenvetro.dxmarket.client.R
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrInvisible
import unnamed.BaseOrderModel
import unnamed.FormattingApi
import unnamed.Listener
import unnamed.OrderExpirationEnum

class OsmanliFuturesExpirationViewHolder<OT : BaseOrderModel>(context: Context, view: View,
                                                               listener: Listener,
                                                               formatter: FormattingApi) : GedikFuturesExpirationViewHolder<OT>(context, view, listener, formatter) {
    private val expirationParent: LinearLayout

    init {
        expirationParent = view.findViewById(R.id.expiration_parent)
        expirationSlider.setOnPositionChangedListener { slider, position ->
            val item = slider.getAdapter().getItems().get(position) as OrderExpirationEnum
            // The model is written before updateDateView runs, so the refreshed date view sees the
            // new type.
            expirationModel.setExpirationType(item)
            updateDateView()
            // Any type other than GTD hides the parent as invisible rather than gone.
            expirationParent.setVisibleOrInvisible(item == OrderExpirationEnum.GTD, true)
        }
    }
}
