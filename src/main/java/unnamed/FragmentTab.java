/*
 * A tab that opens a fragment: each call to createFragment builds a fresh instance of the stored
 * fragment class through its no-argument constructor. The three-argument constructor sets
 * keepAlive to true.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class FragmentTab extends TabItem<TabVisitor> {

    private final Class<? extends Fragment> mFragmentClass;
    private final boolean mKeepAlive;
    private final String mTag;


    public FragmentTab(int iconRes, int titleRes, Class<? extends Fragment> fragmentClass) {
        this(iconRes, titleRes, fragmentClass, true);
    }

    public FragmentTab(int iconRes, int titleRes, Class<? extends Fragment> fragmentClass,
                       boolean keepAlive) {
        super(iconRes, titleRes);
        mFragmentClass = fragmentClass;
        mKeepAlive = keepAlive;
        mTag = null;
    }

    public boolean isKeepAlive() {
        return mKeepAlive;
    }

    public Fragment createFragment() {
        return instantiateFragment(mFragmentClass);
    }

    protected Fragment instantiateFragment(Class<? extends Fragment> clazz) {
        try {
            // Any failure from newInstance, such as a missing public no-argument constructor, is
            // rethrown wrapped in an unchecked RuntimeException.
            return clazz.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void accept(TabVisitor visitor) {
        visitor.visitFragmentTab(this);
    }

}
