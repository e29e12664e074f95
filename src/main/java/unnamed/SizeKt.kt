/*
 * Creates sizes as context values stored in pixels and converts them back into any unit.
 * createSize multiplies by the unit's pixels-per-unit factor and convertTo divides by the target
 * unit's factor, so the units cancel: at density 2, 16.toDpSize() gives 32f and its toDp gives
 * 16f.
 */
package unnamed

import android.content.Context

internal fun ZeroSize.createSize(value: Number, sizeUnitType: SizeUnit): ContextValue<Float> =
    toContextFloat { value.toFloat() * sizeUnitType.converter(this) }

internal fun pxSize(value: Number): ContextValue<Float> = ZeroSize.createSize(
    value,
    SizeUnit.px
)

internal fun dpSize(value: Number): ContextValue<Float> = ZeroSize.createSize(
    value,
    SizeUnit.dp
)

internal fun spSize(value: Number): ContextValue<Float> = ZeroSize.createSize(
    value,
    SizeUnit.sp
)

internal fun Number.toPxSize(): ContextValue<Float> = pxSize(this)

internal fun Number.toDpSize(): ContextValue<Float> = dpSize(this)

internal fun Number.toSpSize(): ContextValue<Float> = spSize(this)

internal fun ContextValue<Float>.convertTo(context: Context, sizeUnitType: SizeUnit): Float = invoke(context) / sizeUnitType.converter(context)

internal fun ContextValue<Float>.toPx(context: Context): Float = convertTo(context, SizeUnit.px)

internal fun ContextValue<Float>.toDp(context: Context): Float = convertTo(context, SizeUnit.dp)

internal fun ContextValue<Float>.toSp(context: Context): Float = convertTo(context, SizeUnit.sp)

/**
 * toInt truncates toward zero, so 10.9 px becomes 10 and -1.5 becomes -1.
 */
internal fun ContextValue<Float>.toPxInt(context: Context): Int = toPx(context).toInt()

internal fun ContextValue<Float>.toDpInt(context: Context): Int = toDp(context).toInt()
