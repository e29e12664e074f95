package com.fenvetro.dxmarket.client.ui.analysis.image.viewer

/**
 * The image viewer's pager screen (its model is the ImageViewerPagerViewModel), under the name the
 * view model factory looks it up by.
 */
typealias ImageViewerPagerScreen = ImageViewerFragment
