/*
 * Shows a bottom sheet that lists agreements with checkboxes and enables Approve only once every
 * agreement is ticked. The init block builds the adapter and sets the content view when the dialog
 * is constructed. onCreate then wires the lazily found views. The checkbox callback writes each
 * tick into the AgreementStateTO objects of agreementList, so the caller's list objects are
 * changed. Title clicks open the agreement's url through the application navigator. Cancel and
 * Approve both dismiss the sheet before calling their callbacks.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.web.WebLinkRequest
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet dialog for agreements.
 * Displays a list of agreements each of which has a "Checkbox" item and allows to view details by click.
 */
class AgreementsBottomSheet(
    context: Context,
    private val application: DXMarketApplication,
    val agreementList: List<AgreementStateTO>,
    private val onCancelClick: () -> Unit = {},
    private val onApproveClick: () -> Unit,
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {

    // Found lazily because the first access comes in onCreate, after setContentView in init has
    // run. The !! throws if the layout lacks the id.
    private val recyclerView: RecyclerView by lazy {
        findViewById(R.id.agreements_list)!!
    }

    private val cancelButton: Button by lazy {
        findViewById(R.id.cancel_button)!!
    }

    private val approveButton: Button by lazy {
        findViewById(R.id.approve_button)!!
    }

    // Assigned in init, which runs before onCreate reads it.
    lateinit var adapter: AgreementAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Starts disabled. The checkbox callback recomputes it whenever a row's tick changes.
        approveButton.isEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        refreshAgreements()

        cancelButton.setOnClickListener { view -> onCancelClicked(view) }
        approveButton.setOnClickListener { view -> onApproveClicked(view) }
    }

    init {
        adapter = AgreementAdapter(
            context,
            { agreement -> openUrl(agreement.url) },
            { agreement, isChecked ->
                val index = agreementList.indexOf(agreement)
                agreement.isChecked = isChecked as Boolean
                // Approve is available only when every agreement is checked
                approveButton.isEnabled = agreementList.all { it.isChecked }
            }
        )

        setContentView(R.layout.dialog_agreements)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
        onCancelClick()
    }

    private fun onApproveClicked(view: View) {
        dismiss()
        onApproveClick()
    }

    private fun openUrl(url: String) {
        application.navigator.navigate(WebLinkRequest(url))
    }

    // The adapter takes its rows wrapped in an IpoListContainer, not as a bare list.
    private fun refreshAgreements() {
        adapter.submitData(IpoListContainer(agreementList))
    }
}
