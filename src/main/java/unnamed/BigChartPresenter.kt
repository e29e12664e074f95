package unnamed

/**
 * The big chart's view holder, under the name the view model factory looks its model up by.
 */
typealias BigChartPresenter = BigChartViewHolder
