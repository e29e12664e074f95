/*
 * accept calls visitStudyListEdit only through an as? cast; any other visitor gets false without
 * being called.
 */
package unnamed

/**
 * Opens the editable list of the chart's studies. Only a DelegatingEventProcessor handles it.
 */
class StudyListEditEvent(source: Any?) : Event(source) {
    override fun accept(visitor: Visitor): Boolean = (visitor as? DelegatingEventProcessor)?.visitStudyListEdit(this) ?: false
}
