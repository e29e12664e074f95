/*
 * Flavour info that adds two URLs and an availability flag.
 */
package unnamed

interface ExtendedFlavourInfo : FlavourInfo {
    val url: String
    val alternateUrl: String
    val isAvailable: Boolean
}
