/*
 * Presenter for StudyActivity that turns the five study events into fragments. It wraps the
 * handler the base class would create in UiEventHandler and returns that wrapper from
 * createEventHandler. Each visit method builds the matching fragment and passes it with the event
 * to handleResult.
 */
package com.fenvetro.dxmarket.client.ui.quote.study.activity

import unnamed.DelegatingEventProcessor
import unnamed.OrderActionController
import unnamed.StudyColorPaletteEvent
import unnamed.StudyColorPaletteFragment
import unnamed.StudyListAddEvent
import unnamed.StudyListAddFragment
import unnamed.StudyListEditEvent
import unnamed.StudyListEditFragment
import unnamed.StudyListEvent
import unnamed.StudyListFragment
import unnamed.StudySettingsEvent
import unnamed.StudySettingsFragment
import unnamed.Visitor

class StudyActivityPresenter(activity: StudyActivity) : OrderActionController<StudyActivity>(activity) {

    /**
     * Built once, while the presenter is being constructed, from the base class's handler, so
     * createEventHandler returns this same instance on every call.
     */
    private val eventProcessor = UiEventHandler(super.createEventHandler())

    /**
     * Overridden so callers get the wrapper that knows the study events, not the plain base
     * handler.
     */
    override fun createEventHandler(): Visitor {
        return eventProcessor
    }

    /**
     * Each visit builds a fresh fragment and returns the result of handleResult, which reports
     * whether the event was handled.
     */
    inner class UiEventHandler(uiEventProcessor: Visitor) : DelegatingEventProcessor(
        uiEventProcessor
    ) {
        override fun visitStudyList(event: StudyListEvent): Boolean {
            // The qualified this reaches the outer presenter's handleResult from the inner class;
            // the other four visit methods follow the same pattern with their own fragment.
            return this@StudyActivityPresenter.handleResult(
                event,
                StudyListFragment()
            )
        }

        override fun visitStudyListEdit(event: StudyListEditEvent): Boolean {
            return this@StudyActivityPresenter.handleResult(
                event,
                StudyListEditFragment()
            )
        }

        override fun visitStudyListAdd(event: StudyListAddEvent): Boolean {
            return this@StudyActivityPresenter.handleResult(
                event,
                StudyListAddFragment()
            )
        }

        override fun visitStudySettings(event: StudySettingsEvent): Boolean {
            return this@StudyActivityPresenter.handleResult(
                event,
                StudySettingsFragment()
            )
        }

        override fun visitStudyColorPalette(event: StudyColorPaletteEvent): Boolean {
            return this@StudyActivityPresenter.handleResult(
                event,
                StudyColorPaletteFragment()
            )
        }
    }
}
