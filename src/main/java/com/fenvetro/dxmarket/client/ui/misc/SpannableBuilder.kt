/*
 * Builds styled text by finding a substring in one Spannable and attaching spans to it: typeface,
 * style, absolute size, foreground color, underline and click handling. Each substring method
 * lowercases both the text and the substring with the builder's locale and takes the first match.
 * The span starts there and runs for the substring's own length, and if nothing matches the call
 * does nothing. All methods return the same builder so calls chain, and every span lands on the
 * single Spannable made in create and read back through spannableRes.
 */
package com.fenvetro.dxmarket.client.ui.misc

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.view.View
import java.util.Locale

/**
 * Private constructor: instances come only from Factory.create, which supplies the Spannable and
 * the locale used for case folding.
 */
class SpannableBuilder private constructor(private val spannable: Spannable, private val locale: Locale) {

    /**
     * Exposed to Java as getSpannable(); it returns the live Spannable itself, so spans added by
     * later calls also show in a reference taken earlier.
     */
    @get:JvmName("getSpannable")
    val spannableRes: CharSequence
        get() = this.spannable

    /**
     * Applies the font family and then the style to the same first match, since both lookups fold
     * case the same way.
     */
    fun setTypefaceForSub(sub: String, fontName: String, style: Int): SpannableBuilder {
        return setTypeface(sub, fontName).applyStyle(sub, style)
    }

    fun setTypeface(sub: CharSequence, fontName: String): SpannableBuilder {
        val spannableString = spannable.toString().lowercase(locale)
        val newSubString = sub.toString().lowercase(locale)
        // Case-insensitive find: for text "Buy Now" and sub "now", both fold to lowercase, the
        // index is 4 and the span covers 4 to 7.
        val subStringPosition = spannableString.indexOf(newSubString)
        if (subStringPosition >= 0) {
            applyTypeface(fontName, subStringPosition, subStringPosition + sub.length)
        }
        return this
    }

    /**
     * Takes explicit offsets with no search, so callers must pass a start and end within the text
     * length or setSpan throws.
     */
    fun applyTypeface(fontName: String, subStringStart: Int, subStringEnd: Int): SpannableBuilder {
        val typefaceSpan = TypefaceSpan(fontName)
        spannable.setSpan(typefaceSpan, subStringStart, subStringEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }

    fun applyStyle(sub: CharSequence, typeface: Int): SpannableBuilder {
        val spannableString = spannable.toString().lowercase(locale)
        val newSubString = sub.toString().lowercase(locale)
        val subStringPosition = spannableString.indexOf(newSubString)
        if (subStringPosition >= 0) {
            val typefaceSpan = StyleSpan(typeface)
            spannable.setSpan(typefaceSpan,
                    subStringPosition,
                    subStringPosition + sub.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    /**
     * With dip true the size is read as density-independent pixels, with false as plain pixels, as
     * AbsoluteSizeSpan defines.
     */
    fun setAbsoluteSize(subStr: CharSequence, size: Int, dip: Boolean): SpannableBuilder {
        val spannableString = spannable.toString().lowercase(locale)
        val newSubString = subStr.toString().lowercase(locale)
        val subStringPosition = spannableString.indexOf(newSubString)
        if (subStringPosition >= 0) {
            addAbsoluteSizeSpan(subStringPosition,
                    subStringPosition + subStr.length,
                    size,
                    dip)
        }
        return this
    }

    fun addAbsoluteSizeSpan(subStringStart: Int, subStringEnd: Int, size: Int, dip: Boolean): SpannableBuilder {
        spannable.setSpan(AbsoluteSizeSpan(size, dip),
                subStringStart,
                subStringEnd,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }

    fun setColor(sub: CharSequence, color: Int): SpannableBuilder {
        val spannableString = spannable.toString().lowercase(locale)
        val newSubString = sub.toString().lowercase(locale)
        val subStringPosition = spannableString.indexOf(newSubString)
        if (subStringPosition >= 0) {
            spannable.setSpan(ForegroundColorSpan(color),
                    subStringPosition,
                    Math.min(subStringPosition + sub.length, spannable.length),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    fun underline(sub: CharSequence): SpannableBuilder {
        val spannableString = spannable.toString().lowercase(locale)
        val newSubString = sub.toString().lowercase(locale)
        val subStringPosition = spannableString.indexOf(newSubString)
        if (subStringPosition >= 0) {
            spannable.setSpan(UnderlineSpan(),
                    subStringPosition,
                    subStringPosition + sub.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    /**
     * The listener's return value is ignored; it runs on tap only when the TextView dispatches
     * clicks to ClickableSpan, as with LinkMovementMethod.
     */
    fun setClickListener(sub: CharSequence, listener: () -> Any): SpannableBuilder {
        val spannableString = spannable.toString().lowercase(locale)
        val newSubString = sub.toString().lowercase(locale)
        val subStringPosition = spannableString.indexOf(newSubString)
        if (subStringPosition >= 0) {
            spannable.setSpan(object : ClickableSpan() {

                override fun onClick(widget: View) {
                    listener()
                }
            },
                    subStringPosition,
                    subStringPosition + sub.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    companion object Factory {

        private val turkeyLocale = Locale("tr", "TR")

        /**
         * Wraps source in a new SpannableString so spans go on that object, not on the caller's
         * CharSequence; the locale only drives case folding in substring searches.
         */
        @JvmStatic
        fun create(source: CharSequence, locale: Locale): SpannableBuilder {
            return SpannableBuilder(SpannableString(source), locale)
        }
    }
}
