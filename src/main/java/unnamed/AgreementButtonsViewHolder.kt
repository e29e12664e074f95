/*
 * Binds an agreement layout's title and two buttons to an OrderEditorAgreementViewModel. Clicks go
 * to the model's approve and cancel callbacks, and each model change refreshes the title from the
 * subclass's getTitle.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner

abstract class AgreementButtonsViewHolder(
        view: View,
        lifecycleOwner: LifecycleOwner,
        private val formatter: FormattingApi)
    : BaseViewHolder<OrderEditorAgreementViewModel>(view, lifecycleOwner) {

    /**
     * The three id getters are protected but not open, so every subclass uses the same
     * agreement_title, agreement_approve and agreement_cancel views.
     */
    private val titleView: TextView = view.findTypedView<TextView>(getTitleViewId())
    private val approveButton: Button = view.findTypedView<Button>(getApproveButtonId())
    private val cancelButton: Button = view.findTypedView<Button>(getCancelButtonId())

    init {
        // model is read when the click happens, so a click reaches whichever model is bound at
        // that moment.
        approveButton.setOnClickListener { model.invokeApproveAction() }
        cancelButton.setOnClickListener { model.invokeCancelAction() }
    }

    override fun onModelChanged() {
        super.onModelChanged()
        titleView.text = getTitle()
    }

    protected fun getTitleViewId(): Int = R.id.agreement_title

    protected fun getApproveButtonId(): Int = R.id.agreement_approve

    protected fun getCancelButtonId(): Int = R.id.agreement_cancel

    abstract fun getTitle(): String
}
