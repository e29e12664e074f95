/*
 * Styles an EditText-based field for a validation message. A null or empty message gives the
 * normal input and title colors and deactivates the wrapper's views; any other text gives the
 * negative color, activates every view and shows the message in an ErrorPopup anchored to the
 * secondary view. A LabeledErrorField gets its label recolored, while a TextOutput wrapper has the
 * message written to it instead. dismiss does nothing, so clearing the error depends on calling
 * setSuggestions again with an empty message.
 */
package unnamed

import android.view.View
import android.widget.EditText
import android.widget.TextView

class ErrorFieldStyler : SuggestionCallback<EditText> {
    private val textColors = StateValues(
        ColorScope.themeColorResource(R.attr.inputTextColor),
        ColorScope.themeColorResource(R.attr.negativeColor)
    )
    private val errorViewColors = StateValues(
        ColorScope.themeColorResource(R.attr.inputTitleColor),
        ColorScope.themeColorResource(R.attr.negativeColor)
    )

    override fun setSuggestions(errorFieldWrapper: ViewSetSpec<out EditText>, errorMessage: CharSequence?) {
        val isEmpty = errorMessage.isNullOrEmpty()


        // isEmpty serves as the success flag, so an empty message picks the first color of each
        // pair; the chosen entry is resolved against the field's context.
        errorFieldWrapper.primary.setTextColor(textColors.select(isEmpty)(errorFieldWrapper.primary.context))
        setActivatedState(errorFieldWrapper, !isEmpty)
        updateErrorPopup(errorFieldWrapper.primary, errorFieldWrapper.secondary, errorMessage ?: "")
        if (errorFieldWrapper is LabeledErrorField) {
            errorFieldWrapper.label().setTextColor(errorViewColors.select(isEmpty)(errorFieldWrapper.primary.context))
        } else if (errorFieldWrapper is TextOutput) {
            errorFieldWrapper.write(errorMessage ?: "")
        }
    }

    override fun dismiss() {
    }

    private fun updateErrorPopup(fieldView: TextView, anchorView: View, errorMessage: CharSequence) {
        var errorPopup = ErrorPopup.findForField(fieldView)

        if (errorMessage.isEmpty()) {
            errorPopup?.errorTextView?.text = ""
            errorPopup?.popupWindow?.dismiss()
        } else {
            // The popup is created on the first non-empty message and then found again through the
            // field's tag, so later calls reuse one popup per field.
            if (errorPopup == null) {
                errorPopup = ErrorPopup.createForField(fieldView, anchorView)
            }
            errorPopup.errorTextView.text = errorMessage
            // An unfocused field only gets the new text; the focus listener added in ErrorPopup
            // shows the popup once the field gains focus.
            if (fieldView.isFocused) {
                errorPopup.popupWindow.showAsDropDown(anchorView)
            }
        }
    }

    private fun setActivatedState(fieldWrapper: ViewSetSpec<out EditText>, activated: Boolean) {
        fieldWrapper.secondary.isActivated = activated
        fieldWrapper.primary.isActivated = activated
        fieldWrapper.extras.forEach { it.isActivated = activated }
    }

    /**
     * Holds a color pair for the no-error and error states of a field.
     */
    private data class StateValues<out T>(val success: T, val error: T) {
        fun select(isSuccess: Boolean): T = if (isSuccess) success else error
    }
}
