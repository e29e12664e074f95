package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.ui.moneytransfers.cash.MoneyTransfersCashRepository
import com.fenvetro.dxmarket.client.util.ResourceUtils
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone

class SelectBankViewHolder(
        rootView: View,
        private val dialog: SelectBankBottomDialog
) : TypedViewHolder(rootView, dialog) {

    /**
     * The repository comes from the application provider, and the selected bank is shared through
     * it.
     */
    private val repository: MoneyTransfersCashRepository = application.dataComponent
            .get(MoneyTransfersCashRepository::class.java)

    private val adapter = BankAccountAdapter()

    init {
        val recyclerView = rootView.findViewById<RecyclerView>(AppResources.id.banks_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        // Adds 1 dp dividers drawn in the theme divider colour.
        val decorationBuilder = SpacingDecoration.Builder(recyclerView.context)
        // adds the divider decoration built below
        recyclerView.addItemDecoration(decorationBuilder
                .setSize(1.dp(recyclerView.context).toInt())
                .setColor(ResourceUtils.resolveColor(recyclerView.context, AppResources.attr.divider_color))
                .build())
        // The list is filled once when the holder is created and does not refresh if the
        // repository list changes later.
        adapter.submitData(
                IpoListContainer(repository.getFilterBankAccountsList())
        )

        rootView.findViewById<ImageView>(AppResources.id.close_image_view).setOnClickListener { onCloseClick(it) }
        rootView.findViewById<TextView>(AppResources.id.title_text_view).text = getString(AppResources.string.select_bank_title)
    }

    private fun onCloseClick(view: View) {
        dialog.dismiss()
    }

    inner class BankAccountAdapter : BaseListAdapter<DepositAccount>(context) {
        /**
         * Inflates each bank row without attaching it, because RecyclerView attaches rows itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemHolder<DepositAccount> {
            val view = inflater.inflate(AppResources.layout.select_bank_item, parent, false)
            return BankAccountViewHolder(view)
        }

        inner class BankAccountViewHolder(view: View)
            : BaseItemHolder<DepositAccount>(view) {

            private val logoView = itemView.findViewById<ImageView>(AppResources.id.logo_image_view)
            private val titleView = itemView.findViewById<TextView>(AppResources.id.bank_name_text_view)
            private val subtitleView = itemView.findViewById<TextView>(AppResources.id.iban_text_view)
            private val checkIconImageView = itemView.findViewById<ImageView>(AppResources.id.check_icon_image_view)

            /**
             * The check icon is visible only on the account equal to the current selection, read
             * once at bind time.
             */
            override fun bind(item: DepositAccount, position: Int) {
                titleView.text = item.bankName
                subtitleView.text = item.iban
                checkIconImageView.setVisibleOrGone(item == repository.getSelectBankAccountLiveData().c())

                itemView.setOnClickListener { onItemClick(item, it) }
            }

            /**
             * Stores the chosen bank in the repository and then closes the dialog.
             */
            private fun onItemClick(item: DepositAccount, view: View) {
                repository.setSelectBank(item)
                dialog.dismiss()
            }
        }
    }
}
