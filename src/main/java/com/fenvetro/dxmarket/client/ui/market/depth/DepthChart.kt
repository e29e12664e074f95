/*
 * Custom view that paints bid and ask depth paths, aligned price labels and six dashed grid lines
 * with quantity labels. Colours come from DepthChart styleable attributes, with magenta as the
 * fallback for each. onDraw only paints state prepared beforehand: the two paths, priceLabels,
 * gridStep, labelStep and chartBottom. It draws nothing until the view has height and both data
 * lists are non-null.
 */
package com.fenvetro.dxmarket.client.ui.market.depth

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.util.ResourceUtils
import unnamed.FormattingApi
import unnamed.MarketDepthSideDataTO
import unnamed.R
import unnamed.dp

class DepthChart @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : View(context, attributeSet) {

    private val formatter: FormattingApi = (context.applicationContext as DXMarketApplication)
        .rootModule
        .defaultChartCache

    private var bidsData: List<MarketDepthSideDataTO>? = null

    private var asksData: List<MarketDepthSideDataTO>? = null

    private var labelStep = 0
    private var gridStep = 0f
    private var chartBottom = 0f

    private val priceLabels = ArrayList<PriceLabel>(4)

    private val labelPadding = 8.dp(context).toFloat()
    private val axisPadding = 8.dp(context).toFloat()
    private val textSize = 12.dp(context).toFloat()
    private val strokeOffset = 2.dp(context).toFloat()
    /**
     * Space kept below the chart for axis labels, for example 2 + 12 + 8 = 22dp.
     */
    private val bottomMargin = strokeOffset + textSize + axisPadding
    private val sideMargin = 60.dp(context).toFloat()
    private val tickOffset = 3.dp(context).toFloat()
    /**
     * Space kept above the chart for price labels, for example 3 + 12 + 8 = 23dp.
     */
    private val topMargin = tickOffset + textSize + labelPadding

    private val gridPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 1.dp(context).toFloat()
        // Dashes are 10px on and 10px off, starting at phase 0.
        pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
        color = ResourceUtils.getColor(context, R.attr.gridColor)
    }

    private val labelPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        strokeWidth = 0f
        typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        // Inside apply this sets the Paint's own text size, which matches the textSize field used
        // in the margins.
        textSize = 12.dp(context).toFloat()
        color = ResourceUtils.getColor(context, R.attr.labelColor)
    }

    private val bidLinePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 2.dp(context).toFloat()
    }

    private val askLinePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 2.dp(context).toFloat()
    }

    private val bidFillPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private val askFillPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private val bidPath = Path()
    private val askPath = Path()

    private val bidFillColor: Int
    private val askFillColor: Int
    private val bidLineColor: Int
    private val askLineColor: Int

    init {
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.DepthChart)
        // The line paints take the first pair of line colours directly. The four fields below hold
        // the fill colours and a second pair of line colours.
        bidLinePaint.color = a.getColor(R.styleable.DepthChart_bidLineColor, Color.MAGENTA)
        askLinePaint.color = a.getColor(R.styleable.DepthChart_askLineColor, Color.MAGENTA)
        bidFillColor = a.getColor(R.styleable.DepthChart_bidFillColor, Color.MAGENTA)
        askFillColor = a.getColor(R.styleable.DepthChart_askFillColor, Color.MAGENTA)
        bidLineColor = a.getColor(R.styleable.DepthChart_bidLineColor2, Color.MAGENTA)
        askLineColor = a.getColor(R.styleable.DepthChart_askLineColor2, Color.MAGENTA)
        // The TypedArray must be recycled after reading and must not be used afterwards.
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        if (measuredHeight <= 0 || bidsData == null || asksData == null) return
        with(canvas) {
            // Each path is stroked and then filled, so the fill, drawn second, covers the inner
            // half of the stroke.
            drawPath(bidPath, bidLinePaint)
            drawPath(bidPath, bidFillPaint)
            drawPath(askPath, askLinePaint)
            drawPath(askPath, askFillPaint)
            priceLabels.forEach {
                // labelPaint is shared by every label, so the alignment is set again for each one.
                labelPaint.textAlign = it.align
                drawText(it.price, it.x, it.y, labelPaint)
            }
            // The grid steps up from the bottom margin. With gridStep 40 the lines sit at bottom,
            // bottom−40, and so on up to bottom−200.
            val bottom = height - bottomMargin
            (0..5).forEach { i ->
                drawLine(0f, bottom - gridStep * i, width.toFloat(), bottom - gridStep * i, gridPaint)
                // The label for line i reads i·labelStep, so labelStep 50 gives 0, 50, …, 250. It
                // sits tickOffset above chartBottom minus i·gridStep. The apply leaves labelPaint
                // left-aligned after onDraw.
                drawText(
                    (i * labelStep).toString(), 0f, chartBottom - tickOffset - i * gridStep,
                    labelPaint.apply { textAlign = Paint.Align.LEFT }
                )
            }
        }
    }

    /**
     * One price label's text, its anchor position and the alignment it is drawn with.
     */
    private data class PriceLabel(
        val price: String,
        val x: Float,
        val y: Float,
        val align: Paint.Align
    ) {
        /**
         * The text is prefixed with "Price" rather than the class name.
         */
        override fun toString() = "Price(price=$price, x=$x, y=$y, align=$align)"
    }
}
