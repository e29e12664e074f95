package unnamed

import android.view.View
import com.fenvetro.dxmarket.client.platform.BaseFragment
import com.fenvetro.dxmobile.osmanli.OsmanApplication

/**
 * Agreement screen the user cannot dismiss; the header, check and button holders share one
 * injected agreement model. Its form opens a demo account once both agreements are accepted.
 */
class OsmAgreementFragment : BaseFragment() {
    lateinit var osmAgreementModel: AgreementModel

    override fun inject() {
        // Injection must run before createViewHolders, which reads the lateinit osmAgreementModel.
        (app as OsmanApplication).appComponent.inject(this)
    }


    /**
     * Returning false keeps the screen open until the agreement flow itself moves on.
     */
    override fun isCancelable() = false
    override fun layoutId() = R.layout.osmanli_agreement
    override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> = rootView.run {
        listOf(
                LoginHeaderHolder(this@OsmAgreementFragment, this, this@OsmAgreementFragment),
                FirstAgreementViewHolder(this, viewLifecycleOwner, osmAgreementModel),
                SecondAgreementViewHolder(this, viewLifecycleOwner, osmAgreementModel),
                SignUpFormViewHolder(this@OsmAgreementFragment, this, viewLifecycleOwner),
                ToolbarHolder(this, this@OsmAgreementFragment, R.id.toolbar)
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
