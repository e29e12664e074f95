/*
 * forFragment casts the attached fragment's application to the app's application class and wraps
 * it. component() then returns that application's appComponent on each call.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.fenvetro.dxmobile.osmanli.OsmanApplication

/**
 * Gives a fragment the application's Dagger component; the fragment must be attached.
 */
class Injector private constructor(private val application: OsmanApplication) {

    fun component(): AppComponent = application.appComponent

    companion object {
        fun forFragment(fragment: Fragment) = Injector(fragment.requireActivity().application as OsmanApplication)
    }
}
