/*
 * Forces a dialog fragment's Material bottom sheet fully open.
 */
package unnamed

import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.R as MaterialR

fun DialogFragment.expandBottomSheet() {
    // dialog!! throws if the fragment has no dialog, so this must run after the dialog exists and
    // its sheet frame is in place.
    val bottomSheetFrame = dialog!!.findViewById<View>(MaterialR.id.design_bottom_sheet)
    BottomSheetBehavior.from(bottomSheetFrame).setState(BottomSheetBehavior.STATE_EXPANDED)
}
