/*
 * Binds the agreement checkbox section of the login screen to two LiveData sources for the
 * lifetime of viewLifecycleOwner. The three views are looked up by id with strict type checks
 * before the parent holder is built. Whenever the agreement model publishes an agreement, the
 * holder binds it. Whenever the login view model's state changes (deduplicated), the agreement
 * layout's visibility and the remember-login flag are recomputed from the login type. Both
 * observers read the same current agreement, so visibility uses whichever agreement was current at
 * the last state change.
 */
package unnamed

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone

@Suppress("UNCHECKED_CAST")
class AgreementCheckBinder(
        rootView: View,
        osmanLoginViewModel: OsmanLoginScreenViewModel,
        agreementModel: AgreementModel,
        viewLifecycleOwner: LifecycleOwner
) : AgreementViewHolder<OsmanLoginScreenViewModel>(
       absolutParent = rootView,
       viewLifecycleOwner = viewLifecycleOwner,
       agreementLayout = rootView.findLinearLayout(R.id.agreementLayout),
       agreementCheckBox = rootView.findCheckBox(R.id.agreementCheckBox),
       agreementTextView = rootView.findTextView(R.id.agreementTextView),
       agreementModel = agreementModel,
) {

       init {
              // A null agreement is skipped by applyAgreement, so the holder keeps showing the
              // last bound agreement instead of clearing it.
              agreementModel.currentAgreement.observe(viewLifecycleOwner) { agreement ->
                     applyAgreement(this, agreement)
              }
              // distinctUntilChanged drops repeated equal states, so visibility and
              // setRememberLogin run only when the login type changes. A new agreement alone does
              // not rerun this block.
              distinctUntilChanged(
                      osmanLoginViewModel.stateLiveData
                              .liveData,
              ).observe(viewLifecycleOwner) { loginType ->
                     updateSubmitState(agreementModel, this,osmanLoginViewModel, loginType)
              }
       }

       private fun applyAgreement(holder: AgreementCheckBinder, agreementData: AgreementData?) {
              if (agreementData != null) {
                     holder.bind(agreementData)
              }
       }

       private fun updateSubmitState(
               agreementModel: AgreementModel,
               holder: AgreementCheckBinder,
               osmanLoginViewModel: OsmanLoginScreenViewModel,
               loginType: LoginType,
       ) {
              val currentAgreement = agreementModel.currentAgreement.value
              // The layout is shown only when all three conditions hold: member login type, an
              // agreement present, and that agreement not yet accepted. For example, a member
              // whose current agreement is already accepted gets false.
              holder.agreementLayout.setVisibleOrGone(loginType.isMember && currentAgreement != null &&
                      !agreementModel.isAccepted(currentAgreement))
              // The remember-login setting follows the member flag on every state change,
              // regardless of the agreement.
              osmanLoginViewModel.setRememberLogin(loginType.isMember)
       }
}

/**
 * Fails fast with a RuntimeException: a missing id reports its resource name, and a view of
 * another type reports its class. The two helpers below follow the same pattern for CheckBox and
 * TextView.
 */
private fun View.findLinearLayout(id: Int) = when (val view = findViewById<View?>(id)) {
       is LinearLayout -> view
       null -> throw RuntimeException("View not found! ${context.resources.getResourceName(id)}")
       else -> throw RuntimeException("Wrong id. Found: ${view::class.java.canonicalName}")
}

private fun View.findCheckBox(id: Int) = when (val view = findViewById<View?>(id)) {
       is CheckBox -> view
       null -> throw RuntimeException("View not found! ${context.resources.getResourceName(id)}")
       else -> throw RuntimeException("Wrong id. Found: ${view::class.java.canonicalName}")
}

private fun View.findTextView(id: Int) = when (val view = findViewById<View?>(id)) {
       is TextView -> view
       null -> throw RuntimeException("View not found! ${context.resources.getResourceName(id)}")
       else -> throw RuntimeException("Wrong id. Found: ${view::class.java.canonicalName}")
}
