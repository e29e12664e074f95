/*
 * accept calls visitStudyListAdd only through an as? cast; any other visitor gets false without
 * being called.
 */
package unnamed

/**
 * Opens the list of studies that can be added. Only a DelegatingEventProcessor handles it.
 */
class StudyListAddEvent(source: Any?) : Event(source) {
    override fun accept(visitor: Visitor): Boolean = (visitor as? DelegatingEventProcessor)?.visitStudyListAdd(this) ?: false
}
