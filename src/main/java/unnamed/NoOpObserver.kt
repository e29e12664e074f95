/*
 * A single shared observer that ignores every value, so it can be added and removed by identity.
 */
package unnamed

import androidx.lifecycle.Observer

internal val NoOpObserver = Observer<Any?> {}
