/*
 * Snackbar placements, each with a numeric id and a string resource for its label.
 */
package unnamed

enum class SnackbarPosition constructor(val id: Int, val nameResId: Int) {

    BOTTOM(0, AppResources.string.snackbar_position_bottom),
    TOP(1, AppResources.string.snackbar_position_top);

    companion object {
        @JvmStatic
        fun fromId(id: Int) = if (id == 0) BOTTOM else TOP
    }
}
