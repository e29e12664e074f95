/*
 * Text helpers for display: accent-colouring a substring, grouping characters into blocks,
 * checking for web URLs and formatting milliseconds as a clock.
 */
package com.fenvetro.dxmarket.client.util.extensions

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.webkit.URLUtil
import java.util.Locale

/**
 * [text] with its first occurrence of [part] shown in the theme's accent colour, as a link to act
 * on; the text is returned plain when [part] does not occur in it.
 */
fun highlightPart(context: Context, text: String, part: String): CharSequence {
    // An empty part would match at index 0 with nothing to colour, so it counts as absent and the
    // text is returned unchanged.
    val start = if (part.isEmpty()) -1 else text.indexOf(part)
    if (start < 0) {
        return text
    }
    // The accent is read from the context's theme, with 0 (transparent) as the fallback when the
    // theme lacks it; the typed array is recycled right after the read.
    val attrs = context.obtainStyledAttributes(intArrayOf(android.R.attr.colorAccent))
    val color = attrs.getColor(0, 0)
    attrs.recycle()
    val result = SpannableString(text)
    // Only the first match is coloured; EXCLUSIVE_EXCLUSIVE keeps the span from growing when text
    // is inserted at its edges.
    result.setSpan(ForegroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return result
}

/**
 * The JvmName keeps this receiver form from clashing on the JVM with the top-level function, which
 * has the same parameter types.
 */
@JvmName("highlightPartOf")
fun Context.highlightPart(text: String, part: String): CharSequence = highlightPart(this, text, part)

/**
 * This text in groups of [count] characters joined by spaces, e.g. an IBAN "TR12 3456 7890".
 */
fun String.joinFirstChars(count: Int): String = chunked(count).joinToString(" ")

/**
 * True for an http:// or https:// address.
 */
fun String.isHttpUrl(): Boolean = URLUtil.isNetworkUrl(this)

/**
 * This duration in milliseconds as m:ss, or as h:mm:ss from one hour up.
 */
fun Long.formatDuration(): String {
    // Integer division drops the milliseconds, e.g. 3,725,999 ms is 3725 s: hour 1, minute 2,
    // second 5, printed 1:02:05; 59,000 ms prints 0:59.
    val totalSeconds = this / 1000
    val hours = totalSeconds / 3600
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    // Locale.US keeps the digits ASCII whatever the device locale is.
    return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
    else String.format(Locale.US, "%d:%02d", minutes, seconds)
}

/**
 * The text with the first letter of every word in upper case, e.g. "limit order" -> "Limit Order".
 */
fun capitalizeWords(text: String): String =
    text.split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.uppercaseChar() } }
