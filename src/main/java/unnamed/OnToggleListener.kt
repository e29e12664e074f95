/*
 * Single-method callback reporting the new checked state; as a fun interface it can be passed as a
 * Kotlin lambda.
 */
package unnamed

fun interface OnToggleListener {
    fun onToggle(isChecked: Boolean)
}
