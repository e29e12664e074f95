/*
 * Owns an order search controller tied to an activity's root view and forwards the screen's start,
 * resume, pause, stop and destroy callbacks to it. attachView must run first: before it, and again
 * after onDestroy, every callback does nothing because the controller is null. The model also
 * exposes the order editor title as live data.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmobile.osmanli.OsmanApplication
import unnamed.OrderSearchController

class OsmLifecycleViewModel(
    private val application: OsmanApplication,
) : AndroidViewModel(application) {

    private val titleLiveData = MutableLiveData<String>()
    internal val orderEditorTitle: MutableLiveData<String>
        get() = titleLiveData

    private var host: OrderSearchController? = null

    fun attachView(rootView: View, activity: AppCompatActivity, lifecycleOwner: LifecycleOwner) {
        // Repeated attachView calls keep the first controller, so a new root view or activity is
        // ignored until onDestroy clears it.
        if (host == null) {
            host = OrderSearchController(
                activity,
                rootView,
                this,
                application.vendorFactory.valuesFormatter,
                lifecycleOwner
            )
        }
    }

    fun onStart() {
        host?.onShow()
    }

    fun onResume() {
        host?.onResume()
    }

    fun onPause() {
        host?.onPause()
    }

    fun onStop() {
        host?.onHide()
    }

    fun onDestroy() {
        host?.onRelease()
        host?.detachView()
        // Clearing the reference lets a later attachView build a fresh controller.
        host = null
    }
}
