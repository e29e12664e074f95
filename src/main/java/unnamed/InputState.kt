/*
 * Mutable pair of an input's text and whether it is flagged as erroneous.
 */
package unnamed

data class InputState(
    var text: String,
    var error: Boolean
)
