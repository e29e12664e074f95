/*
 * Gives extended flavour info empty URLs and an availability flag that stays false.
 */
package unnamed

abstract class AbstractFlavourInfo : ExtendedFlavourInfo {
    private val emptyUrl: String = ""
    override val url: String get() = emptyUrl
    override val alternateUrl: String get() = emptyUrl
    private var enabled = false
    override val isAvailable: Boolean get() = enabled
}
