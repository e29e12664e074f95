/*
 * Presenter for the full-screen analysis activity. Its event handler is a delegating visitor
 * around the base class's handler.
 */
package com.fenvetro.dxmarket.client.ui.analysis

import unnamed.DelegatingEventVisitor
import unnamed.OrderActionController
import unnamed.Visitor

open class AnalysisFullScreenProcessor(activity: AnalysisFullScreenActivity) : OrderActionController<AnalysisFullScreenActivity>(activity) {

    private val activity: AnalysisFullScreenActivity = activity
    /**
     * super is called explicitly so that the wrapper wraps the base handler and not the override
     * below.
     */
    private val eventProcessor: EventProcessor = EventProcessor(super.createEventHandler())

    override fun createEventHandler(): Visitor {
        return eventProcessor
    }

    inner class EventProcessor(uiEventProcessor: Visitor) : DelegatingEventVisitor(uiEventProcessor)
}
