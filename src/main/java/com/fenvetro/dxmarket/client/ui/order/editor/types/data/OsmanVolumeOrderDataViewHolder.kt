/*
 * Sets the label hint of the volume field to a contract-count text or a volume text, depending on
 * the instruments filter published by the shared search repository. The observer is tied to the
 * context as a LiveData lifecycle owner, so it receives values only while that owner is active.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.types.data

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.R
import com.fenvetro.dxmarket.client.ui.order.editor.OsmanOrderEditorSearchRepository
import unnamed.BaseQuote
import unnamed.FormattingApi
import unnamed.InstrumentsFilterEnum
import unnamed.Listener

class OsmanVolumeOrderDataViewHolder<OT : BaseQuote?>(context: Context, view: View?,
                                                      listener: Listener?,
                                                      formatter: FormattingApi?) : VolumeOrderDataViewHolder<OT>(context, view, listener, formatter) {
    private val lifecycleOwner: LifecycleOwner
    private val searchRepository: OsmanOrderEditorSearchRepository = dxApplication.dataComponent[OsmanOrderEditorSearchRepository::class.java]

    init {
        // The context must implement LifecycleOwner, otherwise construction fails with
        // ClassCastException.
        lifecycleOwner = context as LifecycleOwner
        searchRepository.instrumentsFilterLiveData.observe(lifecycleOwner) { derivativeTypeFilter ->
            val hint: String
            // Futures, options and warrants count in contracts; every other filter value, null
            // included, gets the volume hint.
            hint = if (derivativeTypeFilter == InstrumentsFilterEnum.FUTURES || derivativeTypeFilter == InstrumentsFilterEnum.OPTION || derivativeTypeFilter == InstrumentsFilterEnum.WARRANT) {
                getString(R.string.order_editor_contract_count_hint)
            } else {
                getString(R.string.order_editor_volume_hint)
            }
            // If the binding or its label is null, this value's hint is skipped.
            binding?.labelView?.setText(hint)
        }
    }
}
