package unnamed

/**
 * The big chart's view holder under another name.
 */
typealias BigChartPresenter = BigChartViewHolder
