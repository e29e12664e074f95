package unnamed

import com.fenvetro.dxmarket.client.BaseAppComponent

/**
 * The application component's shared injection interface, which injects the single-select bottom
 * sheet.
 */
typealias OsmBottomSingleSelectDialogAppComponent = BaseAppComponent
