package unnamed

/**
 * The Kotlin callers' name for a row position of a live list.
 */
typealias ItemIndex = RowPosition
