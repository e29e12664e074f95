/*
 * Contract for rows in the single-select list: a nullable label that SingleSelectItemHolder shows
 * as text.
 */
package unnamed

interface OsmSingleSelectItem {
    val label: String?
}
