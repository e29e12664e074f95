/*
 * Names four lifecycle stages, declared in order from NONEXISTENT to RESUMED.
 */
package unnamed

enum class LifecycleState {
    NONEXISTENT, CREATED, STARTED, RESUMED
}
