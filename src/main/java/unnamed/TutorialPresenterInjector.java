/*
 * Injects a view model by assigning it straight to the fragment's model field, which must be
 * reachable from this package.
 */
package unnamed;

import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmLifecycleViewModel;

public final class TutorialPresenterInjector {

    public static void bindViewModel(OrderEditorTabsFragment fragment, OsmLifecycleViewModel orderEditorTabsFragmentViewModel) {
        fragment.model = orderEditorTabsFragmentViewModel;
    }
}
