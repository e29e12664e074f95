/*
 * accept calls visitStudySettings only through an as? cast; any other visitor gets false without
 * being called.
 */
package unnamed

/**
 * Opens the settings of the study being edited. Only a DelegatingEventProcessor handles it.
 */
class StudySettingsEvent(source: Any?) : Event(source) {
    override fun accept(visitor: Visitor): Boolean = (visitor as? DelegatingEventProcessor)?.visitStudySettings(this) ?: false
}
