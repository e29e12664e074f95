/*
 * Receiver object with no members; it only gives the drawable factory extensions a namespace.
 */
package unnamed

internal object DrawableScope
