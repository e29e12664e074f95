/*
 * Hands the order editor controls to OsmLifecycleViewModel. On each model change it attaches the
 * root view, activity and lifecycle owner to the model. It forwards start, stop, pause, resume and
 * destroy to the model.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmLifecycleViewModel

class OsmOrderEditorControlsView(
    rootView: View,
    private val activity: AppCompatActivity,
    lifecycleOwner: LifecycleOwner
) : BaseViewHolder<OsmLifecycleViewModel>(rootView, lifecycleOwner) {

    override fun onModelChanged() {
        super.onModelChanged()
        model.attachView(rootView, activity, lifecycleOwner)
    }

    /**
     * In every lifecycle callback, super runs before the model's method, so the holder's own
     * handling happens first.
     */
    override fun onStart() {
        super.onStart()
        model.onStart()
    }

    override fun onStop() {
        super.onStop()
        model.onStop()
    }

    override fun onPause() {
        super.onPause()
        model.onPause()
    }

    override fun onResume() {
        super.onResume()
        model.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        model.onDestroy()
    }

    override fun getModelClass() = OsmLifecycleViewModel::class.java
}
