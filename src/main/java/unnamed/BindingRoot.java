/*
 * Lets callers reach a binding's top view without knowing its generated class.
 */
package unnamed;

import android.view.View;

/**
 * A generated layout binding; gives the root view of the inflated layout.
 */
public interface BindingRoot {

    View getRootView();
}
