package unnamed

import android.view.View

/**
 * Finds a child view with the given id and checks its type, failing with a descriptive exception otherwise.
 */
internal inline fun <reified T : View> View.findTypedView(id: Int): T {
    // findViewById returns null when no descendant has this id, so the null case is checked only
    // after the type check fails.
    val target = findViewById<View>(id)
    if (target is T) {
        return target
    }
    // A null lookup means no view has this id, so the message names the id's resource entry.
    if (target == null) {
        // getResourceName throws its own exception if the id is not a known resource.
        throw RuntimeException("View not found! " + context.resources.getResourceName(id))
    }
    throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
}

/**
 * The same lookup under the name the IPO views use.
 */
internal inline fun <reified T : View> View.findViewOrThrow(id: Int): T = findTypedView(id)
