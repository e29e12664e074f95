/*
 * Adapts an untyped LiveData observer to a LoadingButton: each emitted value is cast to Boolean
 * and passed to setLoading.
 */
package unnamed

import androidx.lifecycle.Observer
import com.fenvetro.dxmarket.client.util.extensions.cast
import com.fenvetro.dxmarket.client.view.LoadingButton

class LoadingButtonObserver(private val button: LoadingButton) : Observer<Any> {
    override fun onChanged(o: Any) {
        val b1 : Boolean =cast(o)
        button.setLoading(b1)
    }

}
