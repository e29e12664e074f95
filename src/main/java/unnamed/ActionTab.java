/*
 * A fragment tab that also carries a Runnable, read through getAction2. Its inherited getAction
 * stays null, because FragmentTab passes no action to TabItem.
 */
package unnamed;

import com.fenvetro.dxmarket.client.ui.generic.BaseGenericFragment;

public class ActionTab extends FragmentTab {
    private final Runnable mAction2;

    public ActionTab(int iconRes, int titleRes, Class<? extends BaseGenericFragment> fragmentClass, Runnable mAction) {
        super(iconRes, titleRes, fragmentClass);
        this.mAction2 = mAction;
    }

    public Runnable getAction2() {
        return mAction2;
    }
}
