/*
 * Base order editor configuration that returns an empty section list for any model and context.
 */
package unnamed

import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorConfig

abstract class OrderEditorFieldsBase : OrderEditorConfig {
    override fun createSections(model: Order, registry: RequestContext): List<LiveObject> {
        return emptyList()
    }
}
