/*
 * Mutable holder that the builder lambda fills with an Android context, a logger and an optional
 * tag.
 */
package unnamed

import android.content.Context
import com.fenvetro.dxmarket.client.util.AppLogger

class ScreenContext {
    fun setTag(tag: String?) {
        this.tag = tag
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and the same
     * holds for logger.
     */
    lateinit var context: Context

    lateinit var logger: AppLogger

    private var tag: String? = null
}
