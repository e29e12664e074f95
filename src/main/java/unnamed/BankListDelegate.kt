/*
 * Shows the bank choice list inside SelectBankDialog's layout. On construction it sets up a
 * RecyclerView with a linear layout, a 1dp divider and an adapter filled from the repository's
 * explanation list, then wires the close button and the title. Each row shows an ExplanationOption
 * title and a check icon when that option equals the repository's selected value. Tapping a row
 * stores the option through the repository and closes the dialog. The repository is the shared
 * state: bind reads the selection and the click writes it, so the check mark shows the choice made
 * before the dialog opened.
 */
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

class BankListDelegate(rootView: View, private val dialog: SelectBankDialog)
    : TypedViewHolder(rootView, dialog)
{
    /**
     * Looked up through the application's data component; both the list contents and the current
     * selection are read from this object.
     */
    private val repository = application.getDataComponent().get(MoneyTransfersCashRepository::class.java)
    private val bankAdapter = BankAdapter()
	
    init {
        rootView.findViewById<RecyclerView>(AppResources.id.explanationRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = bankAdapter

            addItemDecoration(SpacingDecoration.Builder(context)
                .setSize(1.dp(context).toInt())
                .setColor(ResourceUtils.getColorFromAttr(context, AppResources.attr.dividerColor))
                .build())

            // The list is read and submitted once, during construction, so later changes to the
            // repository's list are not shown while this dialog is open.
            val value = IpoListContainer(repository.getExplanationList())
            bankAdapter.submitData(value)
        }

        rootView.findViewById<ImageView>(AppResources.id.closeImageView).setOnClickListener { onCloseClick(it) }
        rootView.findViewById<TextView>(AppResources.id.titleTextView).text = getString(AppResources.string.select_bank_title)
    }

    private fun onCloseClick(it: View) {
        dialog.dismiss()
    }

    inner class BankAdapter : BaseListAdapter<ExplanationOption>(context) {
        fun createBankHolder(parent: ViewGroup, viewType: Int): BaseItemHolder<ExplanationOption> {
            val view = inflater.inflate(AppResources.layout.item_explanation, parent, false)
            return BankViewHolder(view)
        }

        /**
         * viewType is ignored, so every row uses the item_explanation layout and a BankViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemHolder<in ExplanationOption> {
            return createBankHolder(parent, viewType)
        }

        inner class BankViewHolder(itemView: View) : BaseItemHolder<ExplanationOption>(itemView) {
            private val titleTextView = itemView.findViewById<TextView>(AppResources.id.itemTitleTextView)
            private val checkIconView = itemView.findViewById<ImageView>(AppResources.id.checkIconImageView)

            override fun bind(item: ExplanationOption, position: Int) {
                titleTextView.text = context.getString(item.titleResId)

                // Short and Full are Kotlin objects, so == compares singletons; if the LiveData
                // holds no value yet, no row gets a check icon.
                checkIconView.setVisibleOrGone(item == repository.selectExplanationTypeLiveData.value)

                // The listener is set again on every bind so a recycled row acts on the item it
                // currently shows, not the one it was first bound to.
                itemView.setOnClickListener { onItemClick(item, it) }
            }

            private fun onItemClick(item: ExplanationOption, it: View) {
                // The selection is stored before dismissing, so the repository holds the new
                // choice by the time the dialog goes away.
                repository.setSelectExplanation(item)
                dialog.dismiss()
            }
        }
    }
}
