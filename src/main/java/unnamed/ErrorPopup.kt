/*
 * Builds the PopupWindow that shows a field's error text and keeps it in step with focus, keyboard
 * and layout changes. createForField stores the popup in the field's tag, which is how
 * findForField and ErrorFieldStyler reuse it. It also registers a focus listener, a keyboard
 * listener with the application and a layout listener on the popup content. The popup is shown
 * only while the field is focused and has text. Both the keyboard path and the layout path
 * re-center the arrow on the anchor and move the popup directly above it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.fenvetro.dxmarket.client.DXMarketApplication

class ErrorPopup(
    val popupWindow: PopupWindow,
    val errorTextView: TextView
) {
    companion object {

        /**
         * The safe cast returns null when the tag is unset or holds any other object.
         */
        fun findForField(fieldView: TextView): ErrorPopup? = fieldView.tag as? ErrorPopup

        fun createForField(fieldView: TextView, anchorView: View): ErrorPopup {
            val context = fieldView.context
            val popupContent = LayoutInflater.from(context).inflate(R.layout.error_popup, null)
            val popupArrow = popupContent.findViewById<View>(R.id.arrow)
            val errorTextView = popupContent.findViewById<TextView>(R.id.error_text)
            val popupWindow = PopupWindow(popupContent)
            popupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            popupWindow.isOutsideTouchable = true

            fieldView.addFocusChangeListener { v, hasFocus ->
                onFieldFocusChanged(errorTextView, popupWindow, anchorView, v, hasFocus)
            }
            // The keyboard listener is stored in the content view's tag, so the popup keeps its
            // own reference next to the application's registration.
            popupWindow.contentView.tag = KeyboardStateListener { visible, fieldId ->
                onFieldKeyFocus(fieldView, anchorView, popupArrow, popupWindow, visible, fieldId)
            }.also {
                (context.applicationContext as DXMarketApplication).addKeyboardStateListener(it)
            }
            popupWindow.contentView.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                onPopupLayoutChanged(anchorView, popupArrow, popupWindow, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            }
            return ErrorPopup(popupWindow, errorTextView).also {
                // Storing the popup in the field's tag replaces whatever tag the field held
                // before.
                fieldView.tag = it
            }
        }


        private fun onFieldFocusChanged(errorTextView: TextView, popupWindow: PopupWindow, anchorView: View, view: View, hasFocus: Boolean) {
            // Losing focus, or gaining it with empty error text, hides the popup.
            if (hasFocus && errorTextView.text.isNotEmpty()) {
                popupWindow.showAsDropDown(anchorView)
            } else {
                popupWindow.dismiss()
            }
        }

        /**
         * The visible and fieldId values are not used; any keyboard change moves the popup of a
         * focused field.
         */
        private fun onFieldKeyFocus(fieldView: TextView, anchorView: View, popupArrow: View, popupWindow: PopupWindow, visible: Boolean, fieldId: Int) {
            if (fieldView.hasFocus()) {
                // The move is posted through the field's handler to run 150 ms later, not inside
                // the keyboard callback.
                fieldView.handler.postDelayed({ repositionPopup(anchorView, popupArrow, popupWindow) }, 150L)
            }
        }

        private fun repositionPopup(anchorView: View, popupArrow: View, popupWindow: PopupWindow) {
            alignArrow(anchorView, popupArrow)
            // A drop-down sits below the anchor, so a y offset of minus the content height minus
            // the anchor height puts the popup just above it; -1 keeps the current width and
            // height.
            popupWindow.update(anchorView, 0, -popupWindow.contentView.height - anchorView.height, -1, -1)
        }

        private fun onPopupLayoutChanged(anchorView: View, popupArrow: View, popupWindow: PopupWindow, view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            alignArrow(anchorView, popupArrow)
            popupWindow.update(anchorView, 0, -popupWindow.contentView.height - anchorView.height, -1, -1)
        }

        // Shifts the arrow horizontally so that it points at the center of the anchor view
        private fun alignArrow(anchorView: View, popupArrow: View) {
            val anchorLocation = IntArray(2)
            anchorView.getLocationOnScreen(anchorLocation)
            val arrowLocation = IntArray(2)
            popupArrow.getLocationOnScreen(arrowLocation)
            // Example: anchor at x 100 with width 200 and arrow at x 40 with width 20 gives 100 -
            // 40 + 100 - 10 = 150, which moves the arrow's center to 200, the anchor's center.
            val shift = anchorLocation[0] - arrowLocation[0] + anchorView.width / 2 - popupArrow.width / 2
            // An arrow reported at screen x 0 is skipped, and a zero shift avoids a needless
            // relayout.
            if (arrowLocation[0] != 0 && shift != 0) {
                (popupArrow.layoutParams as ViewGroup.MarginLayoutParams).leftMargin += shift
                popupArrow.requestLayout()
            }
        }
    }
}
