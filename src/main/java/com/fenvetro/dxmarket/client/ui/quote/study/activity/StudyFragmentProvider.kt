/*
 * Gives the study activity's fragment stack its root: a StudyListFragment that takes the
 * activity's launch extras as arguments.
 */
package com.fenvetro.dxmarket.client.ui.quote.study.activity

import androidx.fragment.app.Fragment
import com.fenvetro.dxmarket.client.ui.generic.BaseGenericFragment
import unnamed.DashboardStackManager
import unnamed.StudyListFragment

class StudyFragmentProvider(private val activity: StudyActivity) : DashboardStackManager(activity) {

    override fun getDefaultFragment(): Fragment = createStudyFragment()

    protected fun createStudyFragment(): BaseGenericFragment {
        return StudyListFragment().apply {
            // extras is null when the activity was started without any, as StudyNavigator does, so
            // the fragment then gets no arguments.
            arguments = this@StudyFragmentProvider.activity.intent.extras
        }
    }
}
