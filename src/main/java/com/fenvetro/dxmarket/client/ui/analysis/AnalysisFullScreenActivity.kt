/*
 * Hosts the analysis screen as a standalone full-screen activity with AnalysisFullScreenProcessor
 * as its presenter. Its navigator is a fragment stack whose default fragment is an
 * AnalysisScreenFragment, and that fragment gets the activity's intent extras as its arguments.
 */
package com.fenvetro.dxmarket.client.ui.analysis

import android.os.Bundle
import android.os.PersistableBundle
import androidx.fragment.app.Fragment
import com.fenvetro.dxmarket.client.navigation.FragmentStackHost
import com.fenvetro.dxmarket.client.ui.generic.BaseGenericFragment
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity
import unnamed.AppResources
import unnamed.DashboardStackManager

open class AnalysisFullScreenActivity : AbstractActionBarActivity<AnalysisFullScreenProcessor>(), FragmentStackHost {

    override fun createPresenter() = AnalysisFullScreenProcessor(this)

    /**
     * Safe only because createNavigator always returns a DashboardStackManager subclass.
     */
    override fun getNavigator(): DashboardStackManager =
        super.getNavigator() as DashboardStackManager

    override fun getContentLayoutId(): Int = AppResources.layout.activity_analysis_full_screen

    /**
     * Returns the concrete stack manager that the cast in getNavigator relies on.
     */
    override fun createNavigator(): DashboardStackManager = FragmentStackManager(this)

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        setupActionBar()
    }

    /**
     * Deliberately empty: the stack holds a single analysis fragment, so there is nothing to do
     * before finishing.
     */
    override fun onResult() {}

    class FragmentStackManager(private val activity: AnalysisFullScreenActivity) :
        DashboardStackManager(activity) {

        override fun getDefaultFragment(): Fragment = createFragment()

        protected fun createFragment(): BaseGenericFragment {
            val fragment = AnalysisScreenFragment()
            // Extras from the launching intent become the fragment's arguments. The full-screen
            // launch in AnalysisScreenFragment builds its intent without extras, so the arguments
            // are null in that case.
            fragment.arguments = activity.intent.extras
            return fragment
        }
    }
}
