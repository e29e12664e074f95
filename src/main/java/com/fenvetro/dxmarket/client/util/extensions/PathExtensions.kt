/*
 * Path helpers that accept any Number for coordinates and convert them to float before calling
 * Path. addRoundRect derives the radius and defers to addRoundRectWithRadius, which adds a
 * clockwise rounded rectangle as its own contour. addCornerArc appends an elliptical arc to the
 * current contour with arcTo.
 */
package com.fenvetro.dxmarket.client.util.extensions

import android.graphics.Path
import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.min

/**
 * Adds a rectangle whose shorter sides are fully rounded (corner radius is half the shorter side).
 */
fun Path.addRoundRect(left: Number, top: Number, right: Number, bottom: Number) {
    // e.g. (0,0) to (100,40): the shorter side is 40, so the radius is 20 and both short ends
    // become semicircles; abs makes swapped edges give the same radius.
    val radius = min(abs(right.toFloat() - left.toFloat()), abs(bottom.toFloat() - top.toFloat())) / 2
    addRoundRectWithRadius(left, top, right, bottom, radius)
}

fun Path.addRoundRectWithRadius(left: Number, top: Number, right: Number, bottom: Number, radius: Number) {
    val r = radius.toFloat()
    addRoundRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), r, r, Path.Direction.CW)
}

/**
 * Continues the path with a quarter-ellipse arc from (startX, startY) to (endX, endY). The arc's
 * centre is (startX, endY) when [centerBelowStart] is true, else (endX, startY); the shorter way
 * round is taken.
 */
fun Path.addCornerArc(startX: Float, startY: Float, endX: Float, endY: Float, centerBelowStart: Boolean) {
    val centerX = if (centerBelowStart) startX else endX
    val centerY = if (centerBelowStart) endY else startY
    val radiusX = abs(endX - startX)
    val radiusY = abs(endY - startY)
    // The angles are parametric: each offset from the centre is divided by its radius before
    // atan2. Start and end must differ in both x and y, or a radius of 0 makes the division
    // undefined.
    val startAngle = Math.toDegrees(atan2((startY - centerY) / radiusY, (startX - centerX) / radiusX).toDouble())
    val endAngle = Math.toDegrees(atan2((endY - centerY) / radiusY, (endX - centerX) / radiusX).toDouble())
    var sweep = endAngle - startAngle
    // atan2 gives -180..180, so the raw sweep lies in -360..360; folding it back picks the short
    // way, e.g. start 180 and end -90 gives -270, which becomes 90.
    if (sweep > 180) sweep -= 360
    if (sweep < -180) sweep += 360
    // forceMoveTo false joins the arc to the current point with a line when they differ, so the
    // path stays one contour.
    arcTo(
        RectF(centerX - radiusX, centerY - radiusY, centerX + radiusX, centerY + radiusY),
        startAngle.toFloat(), sweep.toFloat(), false
    )
}
