/*
 * View holder with no model of its own: each time it starts, it sets the title text view in the
 * host activity's custom action bar view to the login title string.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.google.firebase.R as FirebaseR

/**
 * Header of a screen the login activity hosts: while the screen is started, the activity
 * toolbar shows the login title.
 */
class LoginHeaderHolder(private val fragment: Fragment, rootView: View, lifecycleOwner: LifecycleOwner) :
    BaseViewHolder<ViewModel>(rootView, lifecycleOwner) {

    /**
     * Each safe call makes the update a silent no-op when the activity is not an
     * AppCompatActivity, or when it has no action bar, no custom view or no title view.
     */
    override fun onStart() {
        super.onStart()
        (fragment.activity as? AppCompatActivity)?.supportActionBar?.customView
            ?.findViewById<TextView>(FirebaseR.id.title)?.setText(R.string.m48_login_title)
    }
}
