package unnamed

import android.view.View

/**
 * Finds a child view by [id] and checks its type, failing with a descriptive message otherwise.
 */
private inline fun <reified T : View> View.findTypedView(id: Int): T {
    // Any view with this id is looked up first, and its type is checked only after the lookup.
    val target = findViewById<View>(id)
    if (target is T) {
        return target
    }
    // A null lookup means no view has this id, so the message names the id's resource entry.
    if (target == null) {
        throw RuntimeException("View not found! " + context.resources.getResourceName(id))
    }
    throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
}
