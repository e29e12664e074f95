/*
 * Shows one onboarding page, picked by a position stored in the fragment arguments, as a vertical
 * list of rows that each hold an icon and a text. Create it with newInstance, because the position
 * getter reads the arguments with !!. The single view holder rebuilds the container from the
 * OnboardingViewModel's items for that position each time its model changes.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.platform.ViewHolderFragment
import com.fenvetro.dxmarket.client.ui.onboarding.OnboardingViewModel

class OnboardingPageFragment : ViewHolderFragment() {
    companion object {
        fun newInstance(position: Int): OnboardingPageFragment {
            return OnboardingPageFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                }
            }
        }
    }

    private val position: Int
        get() = arguments!!.getInt("position")

    override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> =
        listOf(OnboardingFeaturesViewHolder(position, rootView, this))

    private class OnboardingFeaturesViewHolder(
        private val position: Int,
        view: View,
        lifecycleOwner: LifecycleOwner
    ) : BaseViewHolder<OnboardingViewModel>(view, lifecycleOwner) {

        private val featuresContainer: LinearLayout =
            view.findViewById(R.id.onboarding_features)

        override fun onModelChanged() {
            // Each model change removes existing children, then inflates and appends views.
            featuresContainer.removeAllViews()
            bindFeatures(model.getPageItems(position))
        }

        private fun bindFeatures(features: List<OnboardingViewModel.OnboardingPage>) {
            features.forEachIndexed { index, feature ->
                val itemView = View.inflate(context, R.layout.view_onboarding_feature, null)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                if (index > 0) {
                    // Only rows after the first get a top margin, 30 dp converted to pixels.
                    layoutParams.topMargin = dpSize(30).toPxInt(context)
                }
                itemView.findViewById<ImageView>(R.id.icon).setImageDrawable(getDrawable(feature.icon))
                itemView.findViewById<TextView>(R.id.message_text).setText(getString(feature.description))
                featuresContainer.addView(itemView, layoutParams)
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_simple_linear

    override fun inject() {
        appComponent().inject(this)
    }
}
