/*
 * Drives the two-page onboarding pager: the adapter makes a page fragment per position, a
 * page-change listener keeps the slide indicator and finish button in step with the page, and the
 * button asks the view model to finish onboarding.
 */
package com.fenvetro.dxmarket.client.ui.onboarding

import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.fenvetro.dxmarket.client.platform.DaggerActivity
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrInvisible
import com.fenvetro.dxmarket.client.view.HorizontalSlideIndicator
import unnamed.BaseViewHolder
import unnamed.OnboardingPageFragment

class OnboardingPagerViewHolder(activity: DaggerActivity,
                                fragmentManager: FragmentManager, view: View, lifecycleOwner: LifecycleOwner)
    : BaseViewHolder<OnboardingViewModel>(view, lifecycleOwner) {
    private val viewPager: ViewPager = view.findViewById(R.id.view_pager)
    private val indicator: HorizontalSlideIndicator = view.findViewById(R.id.indicator)
    private val nextButton: Button = view.findViewById(R.id.button)

    init {
        // Hidden at first because the pager opens on page 0, which is not the last page.
        nextButton.setVisibleOrInvisible(false)
        viewPager.adapter = OnboardingPagerAdapter(fragmentManager)
        // The indicator takes its dot count from the adapter, so it follows getCount.
        indicator.setAmount(viewPager.adapter!!.count)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                indicator.setSelected(position)
                updateNextButton(position)
            }
        })
        // ViewPager does not report the initial page through onPageSelected, so page 0 is marked
        // by hand.
        indicator.setSelected(0)
        nextButton.setOnClickListener {
            model.finishOnboarding(activity)
        }
    }

    // the button is visible on the last page only
    private fun updateNextButton(position: Int) {
        // Position 1 is the last page only while getCount returns 2; changing the page count means
        // changing this check.
        nextButton.setVisibleOrInvisible(
                position == 1,
                true
        )
    }

    private inner class OnboardingPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int = 2

        override fun getItem(position: Int): Fragment {
            return OnboardingPageFragment.newInstance(position)
        }
    }
}
