/*
 * Returns the fragment's application context cast to OsmanApplication; throws when detached.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.fenvetro.dxmobile.osmanli.OsmanApplication

fun Fragment.getOsmanApplication(): OsmanApplication {
    return this.requireContext().applicationContext as OsmanApplication
}
