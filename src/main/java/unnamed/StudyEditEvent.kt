/*
 * Event that carries a study index and dispatches to the visitor's matching overload.
 */
package unnamed

/**
 * Asks to open the settings of the study at index [study].
 */
class StudyEditEvent(source: Any?, val study: Int) : Event(source) {
    override fun accept(visitor: Visitor): Boolean = visitor.visit(this)
}
