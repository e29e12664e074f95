/*
 * Extension helpers for views and windows: show or hide with an optional alpha fade, collapse or
 * expand height, set padding per side, color the status bar, show or hide the soft keyboard,
 * rotate, and look up a typed child view. The two visibility wrappers only choose the hidden
 * state, INVISIBLE or GONE, and pass it to setVisibleOrNot; setExpandedAnimated likewise routes to
 * expandHeight or collapseHeight. The animations write directly into the view's alpha, rotation,
 * visibility and layoutParams.height, and no running animator is stored here. The padding setters
 * that take a Context lambda convert it with toPxInt and reuse the Int setters.
 */
@file:JvmName("ViewExtensions")

package com.fenvetro.dxmarket.client.util.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.graphics.Color
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import unnamed.toPxInt

fun View.setVisibleOrInvisible(
    visible: Boolean,
    animate: Boolean = false,
    duration: Long? = null,
    callback: AnimationEndCallback? = null
) = setVisibleOrNot(visible, animate, duration, callback, hiddenVisibility = View.INVISIBLE)

fun View.setVisibleOrGone(
    visible: Boolean,
    animate: Boolean = false,
    duration: Long? = null,
    callback: AnimationEndCallback? = null
) = setVisibleOrNot(visible, animate, duration, callback, hiddenVisibility = View.GONE)

/**
 * Shows the view or switches it to [hiddenVisibility], optionally fading the alpha.
 */
fun View.setVisibleOrNot(
    visible: Boolean,
    animated: Boolean,
    duration: Long?,
    callback: AnimationEndCallback?,
    hiddenVisibility: Int
) {
    // Already in the target state: return at once, and the callback is not invoked. For example,
    // hiding with GONE while the view is INVISIBLE does not return here; it goes on to hide.
    if (visible && visibility == View.VISIBLE || !visible && visibility == hiddenVisibility) return
    if (!animated) {
        visibility = if (visible) View.VISIBLE else hiddenVisibility
        callback?.onComplete()
    } else {
        // Fading in runs alpha from 0 to 1, and fading out runs it from 1 to 0.
        val from = if (visible) 0f else 1f
        val to = if (visible) 1f else 0f
        ValueAnimator.ofFloat(from, to).apply {
            this.duration = duration ?: 200L
            addUpdateListener(this@setVisibleOrNot::setAlphaFromAnimator)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The hidden state is applied only after the fade so that the fade-out can be
                    // seen. Alpha is then reset to 1 so that a later show without animation
                    // appears fully opaque.
                    if (!visible) visibility = hiddenVisibility
                    alpha = 1f
                    callback?.onComplete()
                }

                // When showing, alpha is set to 0 before the view becomes VISIBLE, so it does not
                // appear at full opacity before the first update frame.
                override fun onAnimationStart(animation: Animator?) {
                    if (visible) {
                        alpha = 0f
                        visibility = View.VISIBLE
                    }
                }
            })
        }.start()
    }
}

private fun View.setAlphaFromAnimator(animator: ValueAnimator) {
    alpha = animator.animatedValue as Float
}

fun View.collapseHeight(animated: Boolean = true, height: Int? = null, duration: Long? = null) {
    // Only a visible view is collapsed; a GONE or INVISIBLE view is left as it is.
    if (visibility != View.VISIBLE) return

    // Without an explicit height, the value comes from the last measure pass.
    val initialHeight = height ?: measuredHeight
    val collapseAnimation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // On the final frame the view becomes GONE, and layoutParams.height keeps its last
            // animated value. expandHeight sets the height again later.
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                // Example: initialHeight is 300 and interpolatedTime is 0.5, so 300 - 150 = 150
                // px.
                layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean = true
    }

    // The default duration is twice the height in dp, in ms. Example: 301 px at density 2.0 gives
    // 150.5, truncated to 150, so 300 ms.
    collapseAnimation.duration = duration
        ?: (initialHeight / context.resources.displayMetrics.density).toLong() * 2

    if (animated) {
        startAnimation(collapseAnimation)
    } else {
        // Without animation, the view is hidden and its height is set to 0 straight away.
        visibility = View.GONE
        layoutParams.height = 0
    }
}

fun View.expandHeight(animated: Boolean = true, height: Int? = null, duration: Long? = null) {
    // Only a view that is not VISIBLE is expanded.
    if (visibility == View.VISIBLE) return

    // The width is measured as exactly the parent's width so that the height reflects the real
    // wrapping. Without a View parent, the width is left unspecified.
    val widthSpec = (parent as? View)?.let { View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY) }
        ?: View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    // An unspecified height spec yields the view's natural content height in measuredHeight.
    measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val initialHeight = height ?: measuredHeight

    // The height starts at 1 px so the view takes almost no space when it becomes visible before
    // the first frame.
    layoutParams.height = 1
    visibility = View.VISIBLE

    val expandAnimation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                // The final height is the explicit one, or WRAP_CONTENT so the view can follow
                // later content changes.
                layoutParams.height = height ?: ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                layoutParams.height = (initialHeight * interpolatedTime).toInt()
            }
            requestLayout()
        }

        override fun willChangeBounds(): Boolean = true
    }

    // Same duration formula as collapseHeight: twice the measured height in dp, in ms.
    expandAnimation.duration = duration
        ?: (initialHeight / context.resources.displayMetrics.density).toLong() * 2

    if (animated) {
        startAnimation(expandAnimation)
    } else layoutParams.height = initialHeight
}

/**
 * No duration is passed, so the height-based default applies.
 */
fun View.setExpandedAnimated(expanded: Boolean, animated: Boolean = true, height: Int? = null) {
    if (expanded) {
        expandHeight(animated, height)
    } else {
        collapseHeight(animated, height)
    }
}

fun View.isVisible() = visibility == View.VISIBLE

fun View.setPaddingLeft(value: Int) {
    setPadding(value, paddingTop, paddingRight, paddingBottom)
}

fun View.setPaddingTop(value: Int) {
    setPadding(paddingLeft, value, paddingRight, paddingBottom)
}

fun View.setPaddingRight(value: Int) {
    setPadding(paddingLeft, paddingTop, value, paddingBottom)
}

fun View.setPaddingBottom(value: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, value)
}

/**
 * The lambda is evaluated against this view's context and converted through toPxInt.
 */
fun View.setPaddingLeft(paddingLeft: Context.() -> Float) {
    setPaddingLeft(paddingLeft.toPxInt(context))
}

fun View.setPaddingTop(paddingTop: Context.() -> Float) {
    setPaddingTop(paddingTop.toPxInt(context))
}

fun View.setPaddingRight(paddingRight: Context.() -> Float) {
    setPaddingRight(paddingRight.toPxInt(context))
}

fun View.setPaddingBottom(paddingBottom: Context.() -> Float) {
    setPaddingBottom(paddingBottom.toPxInt(context))
}

/**
 * Each side evaluates the lambda separately and makes its own setPadding call; setPadding below
 * makes four.
 */
fun View.setPaddingHorizontal(paddingHorizontal: Context.() -> Float) {
    setPaddingLeft(paddingHorizontal)
    setPaddingRight(paddingHorizontal)
}

fun View.setPaddingVertical(paddingVertical: Context.() -> Float) {
    setPaddingTop(paddingVertical)
    setPaddingBottom(paddingVertical)
}

fun View.setPadding(padding: Context.() -> Float) {
    setPaddingHorizontal(padding)
    setPaddingVertical(padding)
}

fun Window.applyStatusBarColor(color: Int) {
    // Below Lollipop nothing changes. The translucent flag is cleared and system bar backgrounds
    // are enabled so that statusBarColor takes effect.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = color
    }
}

/**
 * Plain top-level form that Java callers reach through the ViewExtensions class.
 */
fun applyBlackStatusBar(window: Window) = window.applyStatusBarColor(Color.BLACK)

/**
 * A null receiver is a no-op, as is a missing input method service.
 */
fun View?.hideKeyboard() {
    this ?: return
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(this.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
}

/**
 * A null receiver does nothing; otherwise input is requested for this view with no flags.
 */
fun View?.showKeyboard() {
    this ?: return
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.showSoftInput(this, 0)
}

/**
 * The rotation is in degrees, eases in and out, and lasts 500 ms when no duration is given.
 */
fun View.animateRotation(startValue: Float, endValue: Float, duration: Long?) {
    ValueAnimator.ofFloat(startValue, endValue).apply {
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener(this@animateRotation::setRotationFromAnimator)
        this.duration = duration ?: 500L
    }.start()
}

private fun View.setRotationFromAnimator(animator: ValueAnimator) {
    rotation = animator.animatedValue as Float
}

/**
 * Finds a view by id, failing when it is missing or of another type.
 */
inline fun <reified T : View> View.getViewById(id: Int): T {
    // A match of type T is returned first. A null result reports the id's resource name, and any
    // other type reports its class name; both cases throw RuntimeException.
    val view = findViewById<View>(id)
    if (view is T) return view
    if (view == null) throw RuntimeException("View not found! " + context.resources.getResourceName(id))
    throw RuntimeException("Wrong id. Found: " + view.javaClass.canonicalName)
}
