/*
 * Shows one transfer's details in a dialog that back presses and outside touches cannot close.
 * newInstance stores the item in the arguments under "HISTORY_ITEM", and onCreate reads it back
 * into historyItem. The TransferDetailsPresenter built in createViewHolders then reads historyItem
 * from this dialog. configureDialog adds a bold, centred header text to the builder, and inject
 * pulls dependencies from the application component.
 */
package unnamed

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.fenvetro.dxmarket.client.DaggerApplication
import com.fenvetro.dxmarket.client.platform.BaseDialogFragment
import com.fenvetro.dxmarket.client.util.ResourceUtils
import com.fenvetro.dxmarket.client.util.extensions.setTextSizeFromContext

class TransferDetailsDialog : BaseDialogFragment() {

  companion object {
    fun newInstance(historyItemTO: MoneyTransfersHistoryItem): TransferDetailsDialog {
      return TransferDetailsDialog().apply {
        arguments = Bundle().apply {
          putSerializable("HISTORY_ITEM", historyItemTO)
        }
      }
    }
  }

  /**
   * Stays DEFAULT until onCreate runs, so anything reading it earlier sees the default item, not
   * the one passed in.
   */
  var historyItem: MoneyTransfersHistoryItem = MoneyTransfersHistoryItem.DEFAULT
    private set

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return super.onCreateDialog(savedInstanceState).apply {
      // With both turned off, the dialog closes only through dismiss, which the presenter's
      // buttons call.
      setCancelable(false)
      setCanceledOnTouchOutside(false)
    }
  }

  override val layoutId: Int
    get() = R.layout.i

  override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> {
    return listOf(TransferDetailsPresenter(rootView, this, this))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // requireArguments throws when no arguments were set, so the dialog has to be created through
    // newInstance.
    historyItem = requireArguments().getSerializable("HISTORY_ITEM") as MoneyTransfersHistoryItem
  }

  override fun inject() {
    component.inject(this)
  }

  val daggerApplication: DaggerApplication
    get() = applicationLazy.value

  val component: MoneyTransfersComponent
    get() = componentLazy.value

  /**
   * The cast throws when the fragment has no activity, so daggerApplication and component work
   * only while attached.
   */
  private val applicationLazy = lazy {
    (activity?.application as DaggerApplication)
  }

  private val componentLazy = lazy {
    daggerApplication.getBaseAppComponent() as MoneyTransfersComponent
  }

  override fun configureDialog(builder: AlertDialog.Builder) {
    val context = requireContext()

    val projectCodeView = FrameLayout(context).apply {
      layoutParams = LayoutSize(context).apply {
        width = matchParentSize
        height = wrapContentSize
      }.toLayoutParams()

      addView(TextView(context).apply {
        text = getString(R.string.hN)
        gravity = Gravity.CENTER_HORIZONTAL
        setTextColor(ResourceUtils.getColor(context, R.attr.V))

        layoutParams = FrameLayoutSpec(context).apply {
          setMargin(16.toSpSize())
          gravity = Gravity.CENTER_HORIZONTAL
        }.toLayoutParams()

        setTextSizeFromContext(16.toSpSize())
        typeface = Typeface.DEFAULT_BOLD
      })
    }
    builder.setView(projectCodeView)
  }

  private val viewCache = mutableMapOf<Int, View>()

  /**
   * Clears cached views so none outlive the destroyed view hierarchy.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    clearViewCache()
  }

  fun clearViewCache() = viewCache.clear()
}
