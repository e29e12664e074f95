/*
 * Three horizontal text alignment choices: left, center and right.
 */
package unnamed

enum class TextAlignment {
    LEFT,
    CENTER,
    RIGHT
}
