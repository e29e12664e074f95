package unnamed

import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.LifecycleOwner

/**
 * Lets the user choose a top or bottom snackbar position and set a switch. When a model is set, it
 * fills a single-choice list with the two positions, checks the saved one and sets the switch from
 * the model. The save button writes both values back to the model and navigates back.
 */
class TopBottomPositionController(rootView: View, lifecycleOwner: LifecycleOwner) :
        BaseViewHolder<TopBottomPositionViewModel>(rootView, lifecycleOwner) {

    private val positionList: ListView = rootView.findViewById(AppResources.id.positionList)
    private val positionSwitch: SwitchCompat = rootView.findViewById(AppResources.id.positionSwitch)
    private val saveButton: Button = rootView.findViewById(AppResources.id.saveButton)

    override fun onModelChanged() {
        val positions = listOf(
                SnackbarPosition.TOP,
                SnackbarPosition.BOTTOM
        )
        // Labels come from each position's string resource, in the same order as positions.
        positionList.adapter = ArrayAdapter(context, AppResources.layout.listItemSingleChoice, positions.map { context.getString(it.nameResId) })
        positionList.setItemChecked(positions.indexOf(model.position), true)
        positionSwitch.isChecked = model.switchState
        saveButton.setOnClickListener { onSaveClicked(positions, it) }
    }

    private fun onSaveClicked(positions: List<SnackbarPosition>, view: View) {
        // The checked index maps back through the same list the adapter was built from; for
        // example, index 1 saves BOTTOM.
        model.position = positions[positionList.checkedItemPosition]
        model.switchState = positionSwitch.isChecked
        application.navigator.goBack()
    }
}
