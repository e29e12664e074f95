/*
 * Function object that inflates one company row binding, so InstrumentSelectAdapter can create its
 * rows without a lambda.
 */
package unnamed

import com.fenvetro.dxmobile.osmanli.databinding.IpoItemCompanyBinding
import android.view.LayoutInflater
import android.view.ViewGroup

object InstrumentItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> IpoItemCompanyBinding {
    /**
     * Arguments pass through unchanged and in order: inflater, optional parent group, attach flag.
     */
    override fun invoke(parent: LayoutInflater, child: ViewGroup?, attachToParent: Boolean): IpoItemCompanyBinding {
        return IpoItemCompanyBinding.inflate(parent, child, attachToParent)
    }
}
