/*
 * A single-method sink that accepts a char sequence to write.
 */
package unnamed

interface TextOutput {
    fun write(text: CharSequence)
}
