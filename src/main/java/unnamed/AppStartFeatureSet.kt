/*
 * Declares an empty sealed base class whose subclasses are fixed at compile time.
 */
package unnamed

sealed class AppStartFeatureSet
