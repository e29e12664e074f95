/*
 * Builds the payment type picker inside MoneyTransfersCashBottomSheet. At construction it reads
 * the current list and the current selection from MoneyTransfersCashRepository, fills a vertical
 * list with dividers, and wires the close button. Picking a row writes the choice to the
 * repository and dismisses the sheet, so the selection is stored in the repository rather than
 * here. Each time the sheet opens, it shows the repository state as it is at that moment.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.ui.moneytransfers.cash.MoneyTransfersCashRepository
import com.fenvetro.dxmarket.client.util.ResourceUtils

class MoneyTransfersPaymentTypePresenter(
    rootView: View,
    private val bottomSheetDialog: MoneyTransfersCashBottomSheet
) : TypedViewHolder(rootView, bottomSheetDialog) {

    private val repository: MoneyTransfersCashRepository
    private val paymentTypes: List<MoneyTransferPaymentType>

    private var titleView: TextView = rootView.findViewById(R.id.title)
    private var recyclerView: RecyclerView = rootView.findViewById(R.id.list)

    init {

        repository = application.dataComponent.get(MoneyTransfersCashRepository::class.java)
        // The live data's current value is read only once. The cast needs a value to be present
        // already, because a null value would throw. Later changes to the list do not reach the
        // open sheet.
        paymentTypes = repository.paymentTypeListLiveData.value as List<MoneyTransferPaymentType>


        rootView.findViewById<ImageView>(R.id.view_bottom_sheet_payment_type_close_btn).setOnClickListener(::onCloseClicked)
        titleView.setText(R.string.money_transfers_non_bank_payment_type_title)

        recyclerView.layoutManager = LinearLayoutManager(context)
        // The current selection is passed as the value it has at this moment. It is used to mark
        // the matching row in bold with the check icon.
        recyclerView.adapter = MoneyTransfersPaymentTypeAdapter(
            context,
            paymentTypes,
            repository.selectedPaymentType.value) {
            // The repository is updated before the dismiss call, so the choice is stored even
            // though the sheet closes right afterwards.
            onPaymentTypeSelected(it)
            bottomSheetDialog.dismiss()
        }

        recyclerView.addItemDecoration(
            SpacingDecoration.Builder(context)
                .setSize(dpSize(1)(context).toFloat().toInt())
                .setColor(ResourceUtils.getColorFromAttr(context, R.attr.accent_line))
                .build()
        )
    }

    private fun onCloseClicked(view: View) {
        bottomSheetDialog.dismiss()
    }

    private fun onPaymentTypeSelected(paymentType: MoneyTransferPaymentType) {
        repository.setSelectedPaymentType(paymentType)
    }

}
