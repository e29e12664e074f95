/*
 * Kotlin interface delegation forwards every Visitor method to the delegate. The five study screen
 * hooks are added on top and return false until a subclass overrides them.
 */
package unnamed

/**
 * Event processor that hands every event to [delegate]; subclasses take over the study screen
 * events, which the delegate does not handle.
 */
open class DelegatingEventProcessor(private val delegate: Visitor) : Visitor by delegate {

    open fun visitStudyList(event: StudyListEvent): Boolean = false

    open fun visitStudyListEdit(event: StudyListEditEvent): Boolean = false

    open fun visitStudyListAdd(event: StudyListAddEvent): Boolean = false

    open fun visitStudySettings(event: StudySettingsEvent): Boolean = false

    open fun visitStudyColorPalette(event: StudyColorPaletteEvent): Boolean = false
}
