package unnamed;

/**
 * Four identity-compared constants; the private constructor prevents others.
 */
public class Mode {
    public static final Mode FIRST = new Mode();
    public static final Mode SECOND = new Mode();
    public static final Mode THIRD = new Mode();
    public static final Mode FOURTH = new Mode();

    private Mode() {}
}
