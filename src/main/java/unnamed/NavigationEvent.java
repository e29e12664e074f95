/*
 * Navigation event carrying a non-null route string, passed to a Visitor through accept.
 */
package unnamed;

import androidx.annotation.NonNull;

public class NavigationEvent extends Event {

    @NonNull
    private String route;

    /**
     * Without an explicit route, the event falls back to the fixed login route string.
     */
    public NavigationEvent(@NonNull Object source) {
        this(source, ".auth_root_screen_login");
    }

    public NavigationEvent(@NonNull Object source, @NonNull String route) {
        super(source);
        this.route = route;
    }

    @Override
    public boolean accept(@NonNull Visitor visitor) {
        return visitor.visit(this);
    }

    @NonNull
    public String getRoute() {
        return route;
    }
}
