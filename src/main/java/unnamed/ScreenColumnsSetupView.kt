/*
 * Presenter for column setup that inflates layout_columns_setup and builds two view holders over
 * it. One is an instruments filter tab bound to the screen; the other is a columns holder given
 * columnsChangeListener. Both receive this presenter as a constructor argument.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.account.commons.OsmanInstrumentsFilterTabViewHolder
import com.fenvetro.dxmarket.client.ui.account.commons.table.setup.ColumnsSetupPresenter
import com.fenvetro.dxmarket.client.ui.account.commons.table.setup.GedikSetupColumnsViewHolder
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen

class ScreenColumnsSetupView constructor(
  context: Context?,
  lifecycleOwner: LifecycleOwner,
  screen: GedikScreen
) : ColumnsSetupPresenter(context, screen, lifecycleOwner) {
  protected override fun getLayoutId(): Int = R.layout.layout_columns_setup

  protected override fun createComponents(resultView: View): Array<GenericViewHolder<*>> {
    // Both holders are built over the same inflated resultView, so the views they look up must
    // exist in that one layout.
    return arrayOf<GenericViewHolder<*>>(
      OsmanInstrumentsFilterTabViewHolder(context, resultView, this, screen),
      GedikSetupColumnsViewHolder(context, resultView, this, columnsChangeListener)
    )
  }
}
