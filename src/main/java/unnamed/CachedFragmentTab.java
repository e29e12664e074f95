/*
 * A fragment tab that builds its fragment once and then hands out that same instance.
 * prepareFragment must run first: it creates a fragment through the base class and stores it.
 * After that, createFragment returns the stored fragment; before that, it throws
 * IllegalStateException.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class CachedFragmentTab extends FragmentTab {

    private Fragment mFragment;

    public CachedFragmentTab(int iconRes, int titleRes, Class<? extends Fragment> fragmentClass) {
        super(iconRes, titleRes, fragmentClass);
    }

    public Fragment prepareFragment() {
        return mFragment = super.createFragment();
    }

    @Override
    public Fragment createFragment() {
        if (mFragment == null) {
            throw new IllegalStateException("prepareDefaultFragment() must be called first!");
        }
        return mFragment;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " < "
                + mFragment.getClass().getSimpleName() + " > ";
    }
}
