/*
 * Builds the agreement rows for a list: each row shows an agreement's title, underlined and
 * clickable, and a checkbox for its tick. The adapter inflates the row layout and gives both
 * callbacks to every holder it creates. Each time a holder is bound to an item, it attaches new
 * listeners for that item, so a reused row reports clicks and ticks for the item it now shows.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import java.util.Locale

class AgreementAdapter(
    context: Context,
    private val onClickAgreement: (agreement: AgreementStateTO) -> Unit,
    private val onClickCheckBox: (agreement: AgreementStateTO, checked: Boolean) -> Unit
) : BaseListAdapter<AgreementStateTO>(context) {

    /**
     * The row is inflated with attachToRoot false because the RecyclerView adds it to the parent
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemHolder<AgreementStateTO> {
        val viewSection = inflater.inflate(R.layout.item_agreement, parent, false)
        return AgreementViewHolder(viewSection, onClickAgreement, onClickCheckBox)
    }

    class AgreementViewHolder(
        itemView: View,
        private val onClickAgreement: (agreement: AgreementStateTO) -> Unit,
        private val onClickCheckBox: (agreement: AgreementStateTO, checked: Boolean) -> Unit
    ) : BaseItemHolder<AgreementStateTO>(itemView) {

        /**
         * Both views are looked up once per holder and reused for every item the holder is later
         * bound to.
         */
        private val titleView = itemView.findViewById<TextView>(R.id.agreement_title)
        private val checkBox = itemView.findViewById<CheckBox>(R.id.agreement_check_box)

        override fun bind(item: AgreementStateTO, position: Int) {
            // Setting a new listener drops the one bound to the row's previous item. Because it is
            // set first, the assignment below calls it whenever the tick changes, which sends the
            // item's stored value back through onClickCheckBox.
            checkBox.setOnCheckedChangeListener { button, isChecked ->
                onCheckedChanged(item, button, isChecked)
            }
            // Set after the new listener, so the row shows this item's tick, not the one it showed
            // before.
            checkBox.isChecked = item.isChecked
            titleView.setOnClickListener { v -> onClickAgreement(item) }
            // OR-ing the flag keeps the view's other paint flags, and binding the row again leaves
            // it unchanged.
            titleView.paintFlags = titleView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            titleView.text = resolveTitle(item)
        }

        private fun onCheckedChanged(item: AgreementStateTO, button: CompoundButton, isChecked: Boolean) {
            onClickCheckBox(item, isChecked)
        }

        private fun resolveTitle(item: AgreementStateTO): String {
            val suffix = item.key.lowercase(Locale.getDefault())
            // The looked-up identifier is not used; the item's own title is shown
            context.resources.getIdentifier("ipo_agreement_$suffix", "string", context.packageName)
            return item.title
        }
    }
}
