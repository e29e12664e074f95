/*
 * Sealed, so the when blocks in validate and addServerAddress can match FixedServer and
 * BalancerServer without an else branch.
 */
package unnamed

sealed class DebugServer(open val title: String)
