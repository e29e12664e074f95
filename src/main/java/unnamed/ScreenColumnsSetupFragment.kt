/*
 * Column setup fragment that receives its screen through the arguments bundle. newInstance stores
 * the screen, and createPresenter reads it back to build a ScreenColumnsSetupView, which
 * createDataSource also returns.
 */
package unnamed

import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen
import androidx.core.os.bundleOf

class ScreenColumnsSetupFragment : com.fenvetro.dxmarket.client.ui.account.commons.table.setup.ColumnsSetupFragment() {
  override fun createDataSource(): BaseController {
    return createPresenter()
  }

  protected override fun createPresenter(): ColumnsSetupController {
    // Requires arguments set by newInstance; a missing screen makes the non-null cast throw.
    val screen: GedikScreen = arguments?.get(SCREEN_KEY) as GedikScreen
    return ScreenColumnsSetupView(context, this, screen)
  }

  companion object {
    private const val SCREEN_KEY: String = "GedikColumnsSetupFragment.SCREEN"
    fun newInstance(screen: GedikScreen): ScreenColumnsSetupFragment {
      val fragment: ScreenColumnsSetupFragment = ScreenColumnsSetupFragment()
      fragment.setArguments(bundleOf(SCREEN_KEY to screen))
      return fragment
    }
  }
}
