/*
 * Emits a Float taken from a source LiveData, moving linearly from the last emitted value to each
 * new target over a time proportional to the distance. The source is followed only while this
 * LiveData is active, through switchOn on activeState. The animator is shown when an animation
 * starts and hidden when it ends, and every value it emits recomputes the interpolated value.
 * Going inactive clears the target, so after reactivation the first value is published without
 * animation.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.math.abs

class AnimatedFloatLiveData<T : Any>(
    source: LiveData<T>,
    extractValue: (T) -> Float,
    isNeedAnimate: (T) -> Boolean,
    private val durationFactor: Double
) : LiveData<Float>() {

    constructor(
        source: LiveData<T>,
        extractValue: (T) -> Float,
        isNeedAnimate: (T) -> Boolean,
        duration: Long
    ) : this(source, extractValue, isNeedAnimate, duration.toDouble())

    private val activeState: MutableLiveData<Boolean> = LiveDataFactory.mutableOf(false)
    private var start: Float? = null
    private var target: Float? = null
    private var startTime: Long = 0
    private val animator = VisibilityLiveData()

    init {
        source.switchOn(activeState).observeForever { rawValue ->
            val value = extractValue(rawValue)
            if (target == value) {
                return@observeForever
            }
            // The first value after creation or reactivation is published directly, and so is any
            // value that isNeedAnimate rejects.
            val isFirstUpdate = target == null
            // Starting from the current emitted value lets a new target interrupt a running
            // animation without a jump.
            start = this.value
            target = value
            startTime = System.currentTimeMillis()
            if (!isFirstUpdate && isNeedAnimate(rawValue)) {
                animator.show()
            } else {
                start = target
                publishValue()
            }
        }
        animator.observeForever { publishValue() }
    }

    private fun publishValue() {
        val newValue = computeValue()
        if (newValue == value) {
            return
        }
        value = newValue
    }

    private fun resetAnimator() {
        animator.hide()
        start = null
    }

    private fun computeValue(): Float {
        val target = this.target ?: return 0f
        val start = this.start
        if (start == null) {
            resetAnimator()
            return target
        }
        val duration = durationFor(start)
        if (duration <= 0) {
            resetAnimator()
            return target
        }
        // Example: start 0, target 1 and durationFactor 300 give 300 ms; after 150 ms the ratio is
        // 0.5 and the value is 0.5.
        val ratio = (System.currentTimeMillis() - startTime).toFloat() / duration
        if (ratio >= 1f) {
            resetAnimator()
            return target
        }
        return start + ratio * (target - start)
    }

    private fun durationFor(start: Float): Long {
        val targ = target ?: return 0
        val distance = abs(targ - start)
        // toLong truncates, so a small enough distance gives 0 and the target is published at
        // once.
        val result = distance * durationFactor
        return result.toLong()
    }

    override fun onActive() {
        super.onActive()
        activeState.value = true
    }

    override fun onInactive() {
        super.onInactive()
        resetAnimator()
        target = null
        activeState.value = false
    }

    companion object
}
