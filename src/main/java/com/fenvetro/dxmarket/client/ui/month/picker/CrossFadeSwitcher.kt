/*
 * Swaps between its first two child views with a 200 ms opacity cross-fade, where showFirst and
 * showSecond decide which child becomes visible. onFinishInflate captures both children and hides
 * them, so neither is visible until one of the show methods runs. The firstShown flag starts
 * false, so the first showFirst call fades in the first child, while an early showSecond call
 * returns without doing anything.
 */
package com.fenvetro.dxmarket.client.ui.month.picker

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class CrossFadeSwitcher @JvmOverloads constructor(
	context: Context,
	attributeSet: AttributeSet? = null,
	defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {
	private lateinit var firstView: View
	private lateinit var secondView: View
	private var firstShown = false
	private val animDuration = 200L

	/**
	 * Does nothing if the second child is already the chosen one, so repeated calls do not restart
	 * the fade.
	 */
	fun showSecond() {
		if (!firstShown) return
		firstShown = false
		crossFade(secondView, firstView)
	}

	fun showFirst() {
		if (firstShown) return
		firstShown = true
		crossFade(firstView, secondView)
	}

	/**
	 * Each view's animate() keeps its own animator and listener between calls. Clearing the
	 * fade-in listener stops a leftover end callback from an earlier fade-out hiding this view
	 * once its fade-in finishes.
	 */
	private fun crossFade(fadeInView: View, fadeOutView: View) {
		fadeInView.alpha = 0f
		fadeInView.visibility = View.VISIBLE
		fadeInView.animate()
			.alpha(1f)
			.setDuration(animDuration)
			.setListener(null)

		fadeOutView.animate()
			.alpha(0f)
			.setDuration(animDuration)
			.setListener(object : AnimatorListenerAdapter() {
				override fun onAnimationEnd(animation: Animator) {
					fadeOutView.visibility = View.INVISIBLE
				}
			})
	}

	/**
	 * Runs during inflation, before a binder exists, so both fields are already set when callers
	 * use the show methods.
	 */
	override fun onFinishInflate() {
		val first = getChildAt(0)
		val second = getChildAt(1)

		if (first == null || second == null)
			throw IllegalAccessException("Wrong CrossFadeSwitcher layout, add children")

		firstView = first
		secondView = second

		first.visibility = View.INVISIBLE
		second.visibility = View.INVISIBLE

		super.onFinishInflate()
	}
}
