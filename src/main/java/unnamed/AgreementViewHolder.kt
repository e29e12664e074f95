/*
 * Binds one AgreementData to a switch and a text view whose link labels become clickable, colored
 * spans. bind must run first: it stores the data, builds the spannable from the agreement text,
 * resets the switch, attaches the change listener and routes link clicks through
 * AgreementModel.openLink. Toggling the switch records acceptance in the shared model and recolors
 * the links. onStart and a tracker fire both set the switch from the model's stored acceptance.
 */
package unnamed

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.fenvetro.dxmarket.client.ui.misc.SpannableBuilder
import com.fenvetro.dxmarket.client.util.ResourceUtils

open class AgreementViewHolder<T : ViewModel>(
    absolutParent: View,
    viewLifecycleOwner: LifecycleOwner,
    protected val agreementLayout: LinearLayout,
    agreementCheckBox: CompoundButton,
    private val agreementTextView: TextView,
    private val agreementModel: AgreementModel
) : BaseViewHolder<T>(absolutParent, viewLifecycleOwner) {

    private val switch: CompoundButton = agreementCheckBox

    private var spannableHelper: SpannableBuilder? = null
    private var agreementData: AgreementData? = null
    private val colors = AgreementColors(R.attr.text_inverse_primary_color, R.attr.link_on_tint_color)

    init {
        // Before bind, agreementData is null and both calls do nothing.
        agreementModel.tracker.observe(lifecycleOwner) { updateCheckedColor(); setSwitchChecked() }
    }

    override fun onStart() {
        super.onStart()
        setSwitchChecked()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every entry in the model's map, not only this holder's agreement.
        agreementModel.clearAcceptances()
    }

    private fun updateCheckedColor() {
        agreementData?.let { applyColorFor(agreementModel.isAccepted(it)) }
    }

    private fun setSwitchChecked() {
        agreementData?.let { switch.isChecked = agreementModel.isAccepted(it) }
    }

    open fun bind(agreementData: AgreementData) {
        this.agreementData = agreementData
        spannableHelper = SpannableBuilder.create(
            getString(agreementData.id),
            context.resources.configuration.locale
        )
        resetView()
        attachCheckListener()
        buildLinks()
    }

    private fun attachCheckListener() {
        switch.setOnCheckedChangeListener { _, isChecked ->
            applyColorFor(isChecked)
            // Stores isSwitchOn rather than isChecked, so while the layout is hidden the agreement
            // is recorded as accepted.
            agreementData?.let { agreementModel.setAccepted(it, isSwitchOn()) }
        }
    }

    private fun postLinkColor(color: Int) {
        // Runs later on the view's queue, so agreementData and spannableHelper must still be set
        // when it runs.
        agreementTextView.post {
            agreementData!!.links.forEach {
                spannableHelper!!.setColor(getString(it.linkLabel), color)
                    .underline(getString(it.linkLabel))
            }
            agreementTextView.setText(spannableHelper!!.spannableRes)
            // The whole-text color follows the model's stored acceptance and uses
            // text_on_tint_color when accepted, a different attribute from the accepted link
            // color.
            agreementTextView.setTextColor(linkColor())
        }
    }

    private fun buildLinks() {
        agreementData!!.links.forEach {
            spannableHelper!!.setClickListener(getString(it.linkLabel)) {
                agreementModel.openLink(context, it)
            }
        }
        // With no links the text view keeps its previous text and movement method.
        if (agreementData!!.links.isNotEmpty()) {
            agreementTextView.movementMethod = LinkMovementMethod.getInstance()
            agreementTextView.text = spannableHelper!!.spannableRes
        }
    }

    private fun applyColorFor(isChecked: Boolean) {
        postLinkColor(if (isChecked)
            ResourceUtils.getColor(context, colors.acceptedColor)
        else
            ResourceUtils.getColor(context, colors.notAcceptedColor)
        )
    }

    private fun resetView() {
        agreementLayout.visibility = View.VISIBLE
        // Removing the listener first keeps the reset to unchecked from writing a rejection into
        // the model.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = false
        // The colors follow the stored acceptance even though the switch was just unchecked;
        // onStart or a tracker fire brings the switch back in line.
        agreementData!!.let { applyColorFor(agreementModel.isAccepted(it)) }
    }

    /**
     * A hidden agreement layout counts as switched on.
     */
    private fun isSwitchOn() = switch.isChecked || agreementLayout.visibility != View.VISIBLE

    private fun linkColor() = agreementData!!.let {
        if (agreementModel.isAccepted(it))
            ResourceUtils.getColor(context, R.attr.text_on_tint_color)
        else
            ResourceUtils.getColor(context, colors.notAcceptedColor)
    }

    /**
     * Holds theme attribute ids, which ResourceUtils resolves to colors each time they are used.
     */
    class AgreementColors(@AttrRes val notAcceptedColor: Int, @AttrRes val acceptedColor: Int)
}
