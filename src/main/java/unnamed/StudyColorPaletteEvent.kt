/*
 * Dispatches through an as? cast, so accept returns false without calling any visitor of another
 * type.
 */
package unnamed

/**
 * Opens the colour palette of the study being edited. Only a DelegatingEventProcessor handles it.
 */
class StudyColorPaletteEvent(source: Any?) : Event(source) {
    override fun accept(visitor: Visitor): Boolean = (visitor as? DelegatingEventProcessor)?.visitStudyColorPalette(this) ?: false
}
