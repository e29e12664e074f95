package unnamed

import android.view.View

/**
 * A message to show the user, with an optional action on tap.
 */
class UiMessage(val text: CharSequence, val onClickListener: View.OnClickListener? = null) {
    constructor(text: FormattedText) : this(text.text)
}
