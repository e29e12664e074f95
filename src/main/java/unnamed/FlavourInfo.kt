/*
 * Describes one flavour: its name, enum value, description and enabled flag.
 */
package unnamed

interface FlavourInfo {
    val name: String
    val flavour: Flavour
    val description: String
    val isEnabled: Boolean
}
