/*
 * Sets up the login activity's custom action-bar view: it sets the title text, makes a back icon
 * navigate with BackAction(true), and makes a help icon dial the support number named by the
 * model. Every lookup is null-safe, so with no action bar or custom view nothing is bound. The
 * icons are made visible at construction and hidden again in onStop.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.navigation.BackAction
import com.fenvetro.dxmarket.client.ui.auth.login.activity.OsmanLoginActivity
import com.fenvetro.dxmarket.client.util.extensions.dialPhoneNumber
import com.google.firebase.R as FirebaseR

class ToolbarBinder(
        logInActivity: OsmanLoginActivity,
        rootView: View,
        viewLifecycleOwner: LifecycleOwner, ) :
        OsmanLoginBaseViewHolder(rootView, viewLifecycleOwner) {

    private val toolbarView: View? = logInActivity.supportActionBar?.customView
    /**
     * The title view id comes from the Firebase R class through the FirebaseR alias, while the
     * title text comes from the app's own resources.
     */
    private val titleView: TextView? = toolbarView?.findViewById<TextView>(FirebaseR.id.title)?.also { it.setText(R.string.m48_login_title) }
    private val backButton: ImageView? = toolbarView?.findViewById<ImageView>(R.id.back_icon)?.also { backButton ->
        backButton.setOnClickListener {
            onNavigateBack(this, it)
        }
    }

    /**
     * The icon is passed to callSupport so that the dialer uses the icon's context.
     */
    private val helpButton: ImageView? = toolbarView?.findViewById<ImageView>(R.id.help)?.also { imageView ->
        imageView.setOnClickListener { callSupport(imageView, this, it) }
    }

    init {
        backButton?.setVisibility(View.VISIBLE)
        helpButton?.setVisibility(View.VISIBLE)
    }

    /**
     * The back icon becomes GONE but the help icon only INVISIBLE, so the help icon keeps its
     * space in the toolbar layout.
     */
    override fun onStop() {
        super.onStop()
        backButton?.setVisibility(View.GONE)
        helpButton?.setVisibility(View.INVISIBLE)
    }

    private fun onNavigateBack(holder: ToolbarBinder, view: View) {
        holder.application.navigator.navigate(BackAction(true))
    }

    private fun callSupport(imageView: ImageView, holder: ToolbarBinder, view: View) {
        val context = imageView.context
        // supportPhoneResId is a string resource id, so it is resolved through getString3 before
        // the number is dialed.
        context.dialPhoneNumber(holder.getString3(holder.model.supportPhoneResId))
    }

}
