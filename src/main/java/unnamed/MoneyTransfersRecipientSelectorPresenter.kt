package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.ui.moneytransfers.cash.MoneyTransfersCashRepository
import com.fenvetro.dxmarket.client.util.ResourceUtils
import com.fenvetro.dxmarket.client.util.extensions.joinFirstChars
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone

/**
 * Shows stored recipients and writes the tapped one back to the repository.
 */
open class MoneyTransfersRecipientSelectorPresenter(
    rootView: View,
    private val dialog: MoneyTransfersRecipientSelectorDialog
) : TypedViewHolder(rootView, dialog) {

    private val repository: MoneyTransfersCashRepository = application.dataComponent.get(MoneyTransfersCashRepository::class.java)
    private val adapter = RecipientAdapter()
    private val recyclerView: RecyclerView = rootView.findViewById(R.id.list)
    private val closeButton = rootView.findViewById<ImageView>(R.id.view_bottom_sheet_payment_type_close_btn)
    private val titleView = rootView.findViewById<TextView>(R.id.title)

    /**
     * Read once at creation; the cast fails unless the repository returns an ArrayList.
     */
    private var recipients = repository.getRecipients() as ArrayList<MoneyTransferRecipient>

    init {
        titleView.text = getString(R.string.money_transfers_send_money_screen_warning_message)
        closeButton.setOnClickListener(::onCloseClicked)

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            SpacingDecoration.Builder(recyclerView.context)
                .setSize(dpSize(1)(recyclerView.context).toFloat().toInt())
                .setColor(ResourceUtils.getColorFromAttr(recyclerView.context, R.attr.accent_line))
                .build()
        )
        adapter.submitData(IpoListContainer(
            recipients as MutableList<MoneyTransferRecipient?>
        ))
    }

    private fun onCloseClicked(view: View) {
        dialog.dismiss()
    }

    inner class RecipientAdapter : BaseListAdapter<MoneyTransferRecipient>(context) {

        inner class RecipientViewHolder(view: View)
            : BaseItemHolder<MoneyTransferRecipient>(view) {

            override fun bind(item: MoneyTransferRecipient, i: Int) {
                itemView.findViewById<TextView>(R.id.view_bottom_sheet_recipient_bank_name)
                    .text = item.bank.name
                itemView.findViewById<TextView>(R.id.view_bottom_sheet_recipient_card_pan)
                    .text = item.accountNumber.ifBlank { item.ibanNumber }.joinFirstChars(4)
                itemView.findViewById<TextView>(R.id.view_bottom_sheet_recipient_name)
                    .text = item.name

                itemView.findViewById<ImageView>(R.id.view_bottom_sheet_recipient_select_icon)
                    .setVisibleOrGone(item == repository.selectedRecipient.value)
                itemView.setOnClickListener { onRecipientClicked(item) }
            }

            private fun onRecipientClicked(item: MoneyTransferRecipient) {
                // Stores the recipient before dismissing so observers see the choice right away.
                repository.setRecipient(item)
                dialog.dismiss()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, i1: Int): BaseItemHolder<MoneyTransferRecipient> {
            val view = inflater.inflate(R.layout.view_mt_recipient_item, parent, false)
            return RecipientViewHolder(view)
        }
    }

}
