/*
 * Extension functions that wrap a LiveData in AnimatedFloatLiveData, mapping each value to a
 * Float.
 */
package unnamed

import androidx.lifecycle.LiveData

/**
 * Converts any data to float and animates it's changes.
 */
fun <T : Any> LiveData<T>.animateWith(
    extractValue: (T) -> Float,
    isNeedAnimate: (T) -> Boolean,
    durationFactor: Long
): LiveData<Float> =
    AnimatedFloatLiveData(
        this,
        extractValue,
        isNeedAnimate,
        durationFactor
    )

/**
 * Animates every change; the default factor 300 gives 300 ms per unit of distance.
 */
fun LiveData<Float>.animateFloat(durationFactor: Long = 300L): LiveData<Float> =
    animateWith(
        { it },
        { true },
        durationFactor
    )
