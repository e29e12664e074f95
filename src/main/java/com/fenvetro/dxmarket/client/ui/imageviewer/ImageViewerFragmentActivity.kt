/*
 * An action-bar activity that shows a single ImageViewerFragment as the default screen of its
 * dashboard navigator. The navigator is built on first use and reused afterwards. The back key
 * closes the whole activity.
 */
package com.fenvetro.dxmarket.client.ui.imageviewer

import androidx.fragment.app.Fragment
import com.fenvetro.dxmarket.client.ui.analysis.image.viewer.ImageViewerFragment
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity
import com.fenvetro.dxmarket.client.ui.generic.activity.ActionBarDelegate
import unnamed.AbstractVisitor
import unnamed.DashboardStack
import unnamed.DashboardStackManager
import unnamed.R
import unnamed.Visitor

class ImageViewerFragmentActivity: AbstractActionBarActivity<ImageViewerFragmentActivity.ImageViewerActionBarHelper>() {

    /**
     * The navigator is built lazily because its default fragment reads imageViewer, which is
     * declared below. A plain initializer would run before imageViewer is assigned.
     */
    private val fragmentLazy = lazy {
        object : DashboardStackManager(this) {
            override fun getDefaultFragment(): Fragment {
                return getImageViewerFragment()
            }

            /**
             * This returns the activity's single fragment instance instead of creating a new one,
             * so repeated default lookups share one viewer.
             */
            protected fun getImageViewerFragment(): ImageViewerFragment = imageViewer
        }
    }

    val imageViewer = ImageViewerFragment()

    override fun getNavigator(): DashboardStack = fragmentLazy.value

    /**
     * This returns the same lazily built navigator as getNavigator, so calling both never creates
     * a second stack.
     */
    override fun createNavigator(): DashboardStack = getNavigator()

    override fun getContentLayoutId(): Int = R.layout.activity_image_viewer

    override fun createPresenter() = createActionBarHelper()

    protected fun createActionBarHelper() = ImageViewerActionBarHelper(this)

    class ImageViewerActionBarHelper(activity: ImageViewerFragmentActivity): ActionBarDelegate<ImageViewerFragmentActivity>(activity) {
        override fun createEventHandler(): Visitor = createPresenter()

        // The event handler is a plain AbstractVisitor, so no viewer-specific events are handled
        // here.
        fun createPresenter() = AbstractVisitor()
    }

    /**
     * This finishes the activity without calling super, so back never passes through the default
     * back handling.
     */
    override fun onBackPressed() {
        finish()
    }
}
