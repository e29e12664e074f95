package unnamed;

import android.view.View;

import java.util.List;

/**
 * Groups a primary view with a secondary state view and extra views.
 */
public interface ViewSetSpec<T extends View> {
    //TODO Consider adding optional validation interface definition

    /**
     *
     * @return list of additional views of the set
     */
    List<View> getExtras();

    /**
     *
     * @return primary view to show and perform actions
     */
    T getPrimary();

    /**
     *
     * @return secondary view to indicate item's state (e.g. user message providing error/info hint) to user
     */
    View getSecondary();
}
