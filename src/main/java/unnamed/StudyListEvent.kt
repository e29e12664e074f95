/*
 * accept calls visitStudyList through an as? cast, returning false for other visitors.
 */
package unnamed

/**
 * Opens the list of the chart's studies. Only a DelegatingEventProcessor handles it.
 */
class StudyListEvent(source: Any?) : Event(source) {
    override fun accept(visitor: Visitor): Boolean = (visitor as? DelegatingEventProcessor)?.visitStudyList(this) ?: false
}
