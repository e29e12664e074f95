/*
 * Shows a grid of palette colours for the selected plot of the current study and previews the
 * choice on a mock chart. The constructor reads the indicator and selectedPlotIndex from the
 * shared ChartDataHolder. It finds the grid position of the plot's current colour and stores it
 * both in initialColorIndex and as the holder's selected colour index. Then it sets up the grid.
 * PaletteAdapter draws each cell, marking the starting colour with one view and the current choice
 * with another. A tap runs onColorSelected, which updates the holder's index, redraws the old and
 * new cells, and passes a recoloured plot to the mock chart.
 */
package com.fenvetro.dxmarket.client.ui.quote.study.viewholder

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder
import com.fenvetro.dxmarket.client.ui.generic.recycler.RecyclerItemClickListener
import com.fenvetro.dxmarket.client.ui.misc.color.MultiColorView
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder
import com.fenvetro.dxmarket.client.ui.quote.details.MockChartView
import com.fenvetro.dxmarket.client.util.ViewUtils
import unnamed.AppResources
import unnamed.ConstantIntSeries
import unnamed.DefaultChartStyle
import unnamed.CompactColorPalette
import unnamed.Listener
import unnamed.StudyPlot

class StudyColorPaletteViewHolder(context: Context, resultView: View, listener: Listener) :
    SimpleViewHolder(
        context, resultView, listener
    ) {

    /**
     * Grid of colour cells; the companion's onColorSelected reaches it through the holder to
     * notify changed positions.
     */
    private val paletteList: RecyclerView
    /**
     * Preview chart that receives the recoloured plot on every pick.
     */
    private val chartView: MockChartView
    /**
     * Grid position of the plot's colour when the screen opened. It never changes while the user
     * picks, so the selected_indicator mark stays on the original colour.
     */
    private val initialColorIndex: Int

    /**
     * Every view lookup throws RuntimeException when its id is missing or the view has the wrong
     * type. The vals are assigned only inside the matching branches, so the other paths must
     * throw.
     */
    init {
        AppResources.id.palette_list.let { viewId ->
            when (val paletteListView = resultView.findViewById<View>(viewId)) {
                is RecyclerView -> {
                    paletteList = paletteListView
                    AppResources.id.mock_chart.let { chartViewId ->
                        when (val chartViewView = resultView.findViewById<View>(chartViewId)) {
                            is MockChartView -> {
                                chartView = chartViewView
                                // Landscape uses CompactColorPalette, so the grid and colour
                                // indexes depend on orientation.
                                val palette = if (dxApplication.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                    CompactColorPalette()
                                } else DefaultChartStyle()
                                val chartData =
                                    dxApplication.dataComponent.get(ChartDataHolder::class.java)
                                val selectedStudy = chartData.indicator
                                val selectedPlot =
                                    selectedStudy.getStudyDesc().getPlot(chartData.selectedPlotIndex)
                                // Plot colours are stored as extended palette indexes, as
                                // onColorSelected's toExtendedIndex call shows. This turns the
                                // stored value into a colour and then back into a grid position.
                                initialColorIndex =
                                    palette.indexOfColor(palette.getColor(selectedPlot.getColor()))

                                // Seeds the shared selection with the starting position, so the
                                // selected_image mark begins on the current colour.
                                chartData.setSelectedStudyPlotColorIndex(
                                    initialColorIndex
                                )

                                // The preview starts from the study's full description before any
                                // colour is picked.
                                chartView.setStudyDescription(chartData.indicator.getStudyDesc())

                                paletteList.setHasFixedSize(true)
                                // The PaletteAdapter parameter is a DefaultChartStyle, which the
                                // landscape CompactColorPalette must therefore extend.
                                paletteList.adapter =
                                    PaletteAdapter(palette)
                                // Columns equal getBaseSize() and getItemCount is getBaseSize()
                                // times getPadding(), so the grid has getPadding() rows; a base
                                // size of 6 with padding 3 gives 18 cells in 3 rows of 6.
                                paletteList.layoutManager =
                                    GridLayoutManager(context, palette.getBaseSize())
                                paletteList.addItemDecoration(object :
                                    RecyclerView.ItemDecoration() {
                                    override fun getItemOffsets(
                                        outRect: Rect, view: View, parent: RecyclerView,
                                        state: RecyclerView.State
                                    ) {
                                        // Each cell gets the same spacing on all four sides, so
                                        // neighbouring cells sit two offsets apart. The dimension
                                        // is read again on every layout pass.
                                        val offset = this@StudyColorPaletteViewHolder.context.resources.getDimensionPixelOffset(
                                            AppResources.dimen.palette_item_spacing
                                        )
                                        outRect.set(offset, offset, offset, offset)
                                    }
                                })
                                // The holder is passed explicitly because onColorSelected lives in
                                // the companion object and needs paletteList and chartView.
                                paletteList.addOnItemTouchListener(
                                    RecyclerItemClickListener(
                                        context,
                                        RecyclerItemClickListener.OnItemClickListener { holder, position: Int ->
                                            onColorSelected(
                                                chartData,
                                                this,
                                                palette,
                                                holder,
                                                position
                                            )
                                        })
                                )
                            }
                            null -> throw RuntimeException(
                                "View not found! " + resultView.context.resources.getResourceName(
                                    chartViewId
                                )
                            )
                            else -> throw RuntimeException(
                                "Wrong id. Found: " + chartViewView.javaClass.canonicalName
                            )
                        }
                    }
                }
                null -> throw RuntimeException(
                    "View not found! " + resultView.context.resources.getResourceName(viewId)
                )
                else -> throw RuntimeException(
                    "Wrong id. Found: " + paletteListView.javaClass.canonicalName
                )
            }
        }
    }


    /**
     * Maps grid positions to palette colours and draws the two selection marks for each cell.
     */
    private inner class PaletteAdapter(private val palette: DefaultChartStyle) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        init {
            // Item ids come from toExtendedIndex, the same mapping used to fetch each cell's
            // colour.
            setHasStableIds(true)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return createItemView(parent, viewType)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindColor(
                holder as ColorViewHolder,
                position
            )
        }

        private fun createItemView(parent: ViewGroup, viewType: Int): ColorViewHolder {
            val itemView = inflater.inflate(AppResources.layout.palette_color_item, parent, false)
            return ColorViewHolder(
                itemView
            )
        }

        /**
         * Each cell shows a single colour taken from the palette through its extended index, the
         * value onColorSelected writes into the plot.
         */
        private fun bindColor(holder: ColorViewHolder, position: Int) {
            holder.colorView.setAdapter(ConstantIntSeries(palette.getColor(getItemId(position).toInt())))
            // The indicator marks the colour the plot had on opening, compared by grid position.
            ViewUtils.setVisible(
                holder.selectedIndicator, position == initialColorIndex
            )
            // The image marks the current pick, read fresh from the holder on each bind; that is
            // why onColorSelected only has to notify the old and new positions.
            ViewUtils.setVisible(
                holder.imageView,
                dxApplication.dataComponent.get(ChartDataHolder::class.java).selectedPlotColorIndex == position
            )
        }

        override fun getItemCount(): Int {
            return palette.getBaseSize() * palette.getPadding()
        }

        override fun getItemId(position: Int): Long {
            return palette.toExtendedIndex(position).toLong()
        }

        /**
         * Looks up the colour view and both marks, throwing RuntimeException like the outer
         * lookups when an id is missing or has the wrong type.
         */
        private inner class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val colorView: MultiColorView
            val imageView: ImageView
            val selectedIndicator: View

            init {
                AppResources.id.color_view.let { viewId ->
                    when (val colorViewView = itemView.findViewById<View>(viewId)) {
                        is MultiColorView -> {
                            colorView = colorViewView
                            AppResources.id.selected_image.let { imageViewId ->
                                when (val imageViewView =
                                    itemView.findViewById<View>(imageViewId)) {
                                    is ImageView -> {
                                        imageView = imageViewView
                                        AppResources.id.selected_indicator.let { selectedIndicatorId ->
                                            when (val selectedIndicatorView =
                                                itemView.findViewById<View>(selectedIndicatorId)) {
                                                is View -> {
                                                    selectedIndicator = selectedIndicatorView
                                                }
                                                null -> throw RuntimeException(
                                                    "View not found! " + itemView.context.resources.getResourceName(
                                                        selectedIndicatorId
                                                    )
                                                )
                                                else -> throw RuntimeException(
                                                    "Wrong id. Found: " + selectedIndicatorView.javaClass.canonicalName
                                                )
                                            }
                                        }
                                    }
                                    null -> throw RuntimeException(
                                        "View not found! " + itemView.context.resources.getResourceName(
                                            imageViewId
                                        )
                                    )
                                    else -> throw RuntimeException(
                                        "Wrong id. Found: " + imageViewView.javaClass.canonicalName
                                    )
                                }
                            }
                        }
                        null -> throw RuntimeException(
                            "View not found! " + itemView.context.resources.getResourceName(
                                viewId
                            )
                        )
                        else -> throw RuntimeException(
                            "Wrong id. Found: " + colorViewView.javaClass.canonicalName
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Handles a tap at a grid position: moves the shared selection, redraws the affected cells
         * and updates the preview. If the previous pick was 3 and the user taps 7, cell 3 loses
         * its image mark and cell 7 gains it, while selected_indicator stays on initialColorIndex.
         */
        private fun onColorSelected(
            chartData: ChartDataHolder,
            holder: StudyColorPaletteViewHolder,
            palette: DefaultChartStyle,
            colorHolder: RecyclerView.ViewHolder,
            position: Int
        ) {
            // Read before overwriting so the previously chosen cell can be redrawn without its
            // mark.
            val initialSelectedColorIndex =
                chartData.selectedPlotColorIndex
            chartData.setSelectedStudyPlotColorIndex(
                position
            )
            // Both notifications are skipped if the list has no adapter. Tapping the current pick
            // notifies the same position twice.
            var adapter = holder.paletteList.adapter
            if (adapter != null) {
                adapter.notifyItemChanged(initialSelectedColorIndex)
            }
            adapter = holder.paletteList.adapter
            if (adapter != null) {
                adapter.notifyItemChanged(position)
            }
            // The plot takes the extended index, not the grid position, which matches how
            // bindColor and the constructor read plot colours.
            val color = palette.toExtendedIndex(position)
            val selectedPlotIndex = chartData.selectedPlotIndex
            // setColor is applied to the clone, not called on the plot held by the study
            // description.
            val plot = chartData.indicator.getStudyDesc().getPlot(selectedPlotIndex).clone() as StudyPlot
            plot.setColor(color)

            // The recoloured plot goes to the mock chart together with its plot index.
            holder.chartView.addPoint(
                plot, selectedPlotIndex
            )
        }
    }
}
