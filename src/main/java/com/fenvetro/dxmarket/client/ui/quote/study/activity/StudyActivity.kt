/*
 * Hosts the study screens, pairing a StudyActivityPresenter with a StudyFragmentProvider fragment
 * stack; back pops that stack until its root.
 */
package com.fenvetro.dxmarket.client.ui.quote.study.activity

import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity
import unnamed.AppResources

class StudyActivity : AbstractActionBarActivity<StudyActivityPresenter>() {

    override fun getContentLayoutId() = AppResources.layout.activity_study

    override fun createPresenter() = StudyActivityPresenter(this)

    override fun createNavigator() = StudyFragmentProvider(this)

    override fun onBackPressed() {
        if (!getNavigator().isAtRoot()) {
            super.onBackPressed()
        } else {
            // At the root, back closes the activity outright rather than using the base back
            // handling.
            finish()
        }
    }
}
