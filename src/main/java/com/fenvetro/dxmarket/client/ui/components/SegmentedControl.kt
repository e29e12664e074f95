/*
 * Provides a LinearLayout of evenly weighted text items built from a list of SegmentValue, with
 * one item highlighted as selected. The selection is held in a MutableLiveData. Clicks,
 * setSelectedId and setSegments write to it, and forever-observers update each child's selected
 * state and forward the value to registered listeners. A sentinel segment stands for "no
 * selection": both observers ignore it, so it can be set while items are cleared or when an id is
 * unknown. The only XML attribute read is an optional item width, applied as each item's margin.
 */
package com.fenvetro.dxmarket.client.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.fenvetro.dxmarket.client.ui.misc.FontFitTextView
import com.fenvetro.dxmarket.client.util.ResourceUtils
import unnamed.AppResources
import unnamed.ItemLayoutParams
import unnamed.toContextFloat
import unnamed.toDpSize

/**
 * Provides built-in container that initialized as View XML
 * Contains customizable items as segments or tabs.
 * Each item accessible to click and produces selection over [observeSelection]
 */
class SegmentedControl(context: Context, attrRes: AttributeSet?) : LinearLayout(context, attrRes) {

    /**
     * A sentinel returned by getDimension when the attribute is absent, so itemWidth stays null.
     */
    private val defaultWidth = -1f
    /**
     * Meaning no selection, this sentinel is never shown as selected and never passed to
     * listeners.
     */
    private val emptySegment = SegmentValue(Int.MIN_VALUE, "")
    private val selection = MutableLiveData<SegmentValue>(emptySegment)
    private var segments: List<SegmentValue> = mutableListOf()

    /**
     * When the XML attribute is present, its pixel value replaces settings.itemMargin as each
     * item's margin in setSegments.
     */
    private var itemWidth: Int? = null

    init {
        val obtain = context.theme.obtainStyledAttributes(attrRes, AppResources.styleable.SegmentedControl, 0, 0)
        obtain.getDimension(AppResources.styleable.SegmentedControl_itemWidth, defaultWidth)
            .let { if (it != defaultWidth) itemWidth = it.toInt() }
        obtain.recycle()
    }

    /**
     * Identifiable item of the segmented control.
     * Id field identifies the selected item.
     * Name field provides representation as text on item
     */
    open class SegmentValue(val id: Int, val name: String) {
        /**
         * Two segments are equal only when their runtime class, id and name all match, so a
         * subclass instance never equals a plain SegmentValue with the same fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as SegmentValue

            if (id != other.id) return false
            if (name != other.name) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id
            result = 31 * result + name.hashCode()
            return result
        }
    }

    /**
     * Visual configuration for the items; itemMargin is in dp and is converted when applied.
     */
    data class UISettings constructor(
        val backgroundRes: Int,
        val itemBackgroundRes: Int,
        val itemMargin: Int = 4, // dp
        val textColor: ColorStateList,
        val textAllCaps: Boolean = false,
        val orientation: Int = HORIZONTAL
    )

    // provide default
    companion object Defaults {
        // zero config implementation
        fun create(context: Context): UISettings {
            // The text colour list maps the selected state to the selected-text colour and every
            // other state to the normal text colour.
            return UISettings(
                backgroundRes = ResourceUtils.requireResourceId(context, AppResources.attr.segmentedControlBackground),
                itemBackgroundRes = ResourceUtils.requireResourceId(context, AppResources.attr.segmentedControlItemBackground),
                textColor = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_selected),
                        intArrayOf(-android.R.attr.state_selected)
                    ), intArrayOf(
                        ResourceUtils.getColor(context, AppResources.attr.segmentedControlSelectedTextColor),
                        ResourceUtils.getColor(context, AppResources.attr.segmentedControlTextColor)
                    )
                )
            )
        }
    }

    /**
     * Rebuilds the children only when the new list differs, then selects defaultSegment or,
     * without one, the first item, so a non-empty list is expected in that case.
     */
    fun <T : SegmentValue> setSegments(
        segments: List<T>,
        defaultSegment: SegmentValue? = null,
        settings: UISettings = Defaults.create(context)
    ) {
        // The comparison uses SegmentValue equality, so passing an equal list keeps the current
        // children and selection untouched.
        if (this.segments != segments) {
            clearSegments()
            this.segments = segments
            // Each time the list changes, clearSegments posts the sentinel before the items and
            // their views are replaced.
            orientation = settings.orientation
            setBackgroundResource(settings.backgroundRes)
            segments.forEachIndexed { index, target ->
                FontFitTextView(context).run {
                    val _this = this
                    _this.layoutParams = ItemLayoutParams(context).run {
                        // A zero width with weight 1 splits the space evenly, for example three
                        // items in 300px each get 100px minus margins.
                        width = 0.toDpSize()
                        height = matchParentSize
                        weight = 1f
                        gravity = Gravity.CENTER
                        setMargin(itemWidth?.let { width -> toContextFloat { width } } ?: (settings.itemMargin).toDpSize())
                        toLayoutParams()
                    }
                    setSingleLine()
                    gravity = Gravity.CENTER
                    text = target.name
                    isAllCaps = settings.textAllCaps
                    setSingleLine()
                    setBackgroundResource(settings.itemBackgroundRes)
                    setTextColor(settings.textColor)
                    // The tag lets showSelection map each child back to its segment id.
                    tag = target
                    setOnClickListener { view -> onSegmentClicked(this@SegmentedControl, target, view) }
                    addView(_this)
                }
            }
            // provide fluent selection
            selection.observeForever { input -> showSelection(this@SegmentedControl, input) }
            selection.setValue(defaultSegment ?: segments[0])
        }
    }

    fun setSelectedId(selectedId: Int) {
        // An id that is not in the list selects the sentinel, so listeners are not called and the
        // current highlight stays as it was.
        if (selection.getValue()?.id != selectedId) selection.setValue(segments.find { it.id == selectedId } ?: emptySegment)
    }

    fun setOnSegmentSelectedListener(observer: Observer<SegmentValue>) {
        // Wrapped so that the sentinel is filtered out before the caller's observer is called.
        selection.observeForever { data -> dispatchChange(this, observer, data) }
    }

    private fun onSegmentClicked(control: SegmentedControl, segment: SegmentValue, view: View) {
        control.selection.setValue(segment)
    }

    private fun showSelection(control: SegmentedControl, selected: SegmentValue) {
        // When the sentinel is selected, the current highlights are left as they are.
        if (selected != emptySegment) control.run {
            for (index in 0 until childCount) {
                getChildAt(index).run {
                    val target = tag as SegmentValue
                    // Matching is by id only, so several children sharing an id would all be
                    // highlighted.
                    isSelected = target.id == selected.id
                }
            }
        }
    }

    private fun dispatchChange(control: SegmentedControl, observer: Observer<SegmentValue>, data: SegmentValue) {
        if (data != emptySegment) observer.onChanged(data)
    }

    private fun clearSegments() {
        // The sentinel is set before the views are removed, so the observers see it while the old
        // children still exist and ignore it.
        selection.setValue(emptySegment)
        removeAllViews()
    }
}
