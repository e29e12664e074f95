/*
 * Hosts the broker custody screen: it picks a portrait or landscape layout, builds a
 * BrokerCustodyViewModel on creation and, when launched with both a broker name and code, selects
 * that broker on the model. While resumed it shows the saved broker name as the activity title and
 * stays registered on the application event bus. Search toggles either open broker search or close
 * the hosting activity, depending on orientation. Activity results for request code 111 are passed
 * to ActivityResultHandler with the navigator and the hosting activity.
 */
package com.fenvetro.dxmarket.client.ui.custody

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.ActivityResultHandler
import unnamed.AppResources
import unnamed.AppScreen
import unnamed.BaseScreenFragment
import com.fenvetro.dxmarket.client.ui.custody.search.BrokerSearchRequest
import unnamed.ClassNameResolver
import unnamed.ScreenIdentifier
import unnamed.SearchToggleListener
import unnamed.ViewHolderRegistry

class BrokerCustodyFragment: BaseScreenFragment(), SearchToggleListener {

    private val views = mutableMapOf<Int, View>()

    override fun getScreenAnalytics(): ScreenIdentifier = AppScreen.custodyBrokers

    override fun getLayoutResId(isLandscapeOrientation: Boolean): Int {
        return if (isLandscapeOrientation) {
            AppResources.layout.broker_custody_landscape
        } else {
            AppResources.layout.broker_custody
        }
    }

    override fun getTitleResId(): Int? = AppResources.string.broker_custody_title

    companion object {

        /**
         * Null values are not stored, so a missing name or code leaves that key absent from the
         * arguments.
         */
        fun newInstance(name: String?, code: String?): BrokerCustodyFragment {
            val fragment = BrokerCustodyFragment()
            val args = Bundle()
            name?.let { args.putString("broker_name", it) }
            code?.let { args.putString("broker_code", it) }
            fragment.arguments = args
            return fragment
        }

    }

    private lateinit var model: BrokerCustodyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewHolderRegistry.createViewModel(
            this, ClassNameResolver.canonicalNameOf(BrokerCustodyFragment::class.java), isLandscape()
        ) as BrokerCustodyViewModel
        arguments?.apply {
            val code = getString("broker_code")
            // A broker is selected only when both code and name are present; a code alone or a
            // name alone is ignored.
            if (code != null) {
                val name = getString("broker_name")
                if (name != null)
                    model.selectBroker(name, code)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val name = model.lastBrokerName
        // An empty saved name leaves the current title unchanged.
        if (name.isNotEmpty()) {
            activity!!.title = name
        }
        // This registration is undone in onPause, so the fragment receives bus events only while
        // resumed.
        dxApplication.eventBus.register(this)
    }

    override fun onPause() {
        super.onPause()
        dxApplication.eventBus.unregister(this)
    }

    override fun isLandscape(): Boolean {
        return super.isLandscape()
    }

    override fun onSearchToggled(active: Boolean): Boolean {
        // Returns true when handled: in portrait, turning search on opens broker search with
        // screenBack false, and in landscape, turning it off finishes the activity. Both branches
        // need the view to exist, and every other case returns false.
        if (!isLandscape() && active && view != null) {
            dxApplication.navigator.navigate(BrokerSearchRequest(false))
            return true
        } else if (isLandscape() && !active && view != null) {
            activity?.finish()
            return true
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Other request codes are ignored.
            111 -> {
                ActivityResultHandler.handleResult(dxApplication.navigator, resultCode, activity as AppCompatActivity)
            }
        }
    }

    override fun clearViews() {
        views.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
