/*
 * Four fixed user states with a private constructor and no equals override, so callers compare
 * them by identity, as AbstractEventListener does with ==.
 */
package unnamed;

public class UserType {
    public static final UserType MEMBER = new UserType("member");
    public static final UserType VIEWER = new UserType("viewer");
    public static final UserType PREVIEW = new UserType("preview");
    public static final UserType NOT_LOGIN = new UserType("not-login");
    private final String label;

    private UserType(String name) {
        label = name;
    }
}
