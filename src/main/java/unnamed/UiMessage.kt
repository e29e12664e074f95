/*
 * The secondary constructor wraps plain text with fromCharSequence, so both forms end in a
 * StringProvider; the click listener defaults to null.
 */
package unnamed

import android.view.View

/**
 * A message to show the user, with an optional action on tap; the text is resolved against the
 * Context that shows it.
 */
class UiMessage(val text: StringProvider, val onClickListener: View.OnClickListener? = null) {
    constructor(text: CharSequence, onClickListener: View.OnClickListener? = null) : this(fromCharSequence(text), onClickListener)
}
