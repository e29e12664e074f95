/*
 * Holds a typed primary view, a secondary view and extra views, and hands each back through the
 * ViewSetSpec getters.
 */
package unnamed;

import android.view.View;

import java.util.Arrays;
import java.util.List;

public class BasicViewSet<T extends View> implements ViewSetSpec<T> {
    private final T primary;
    private final View secondary;
    private final List<View> extras;

    public BasicViewSet(T primary, View secondary, View... extras) {
        this.primary = primary;
        this.secondary = secondary;
        // Fixed-size list backed by the varargs array; passing no extras gives an empty list.
        this.extras = Arrays.asList(extras);
    }

    @Override
    public List<View> getExtras() {
        return extras;
    }

    @Override
    public T getPrimary() {
        return primary;
    }

    @Override
    public View getSecondary() {
        return secondary;
    }

}
