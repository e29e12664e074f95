/*
 * Study event that passes itself to the visitor's matching visit overload.
 */
package com.fenvetro.dxmarket.client.ui.quote.study

import unnamed.Event
import unnamed.Visitor

class StudyEvent(source: Any) : Event(source) {

    override fun accept(processor: Visitor) = processor.visit(this)

}
