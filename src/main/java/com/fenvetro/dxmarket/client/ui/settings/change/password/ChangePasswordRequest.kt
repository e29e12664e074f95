/*
 * Event that carries the new and current password from a view holder to the presenter. handle
 * dispatches to the visitor's visit overload for this type.
 */
package com.fenvetro.dxmarket.client.ui.settings.change.password

import unnamed.BaseEvent
import unnamed.DeepVisitor

class ChangePasswordRequest(source: Any, val newPassword: String, val currentPassword: String, private val accountId: String? = null) : BaseEvent(source) {
    override fun handle(processor: DeepVisitor): Boolean {
        return processor.visit(this)
    }
}
