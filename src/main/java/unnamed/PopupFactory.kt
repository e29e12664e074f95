/*
 * Creates a PopupDialogFragment and runs the setup on it before returning it.
 */
package unnamed

fun popupDialog(setup: (PopupDialogFragment) -> Unit): PopupDialogFragment {
    return PopupDialogFragment().also { setup(it) }
}
