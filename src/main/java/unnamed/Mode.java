/*
 * A fixed set of four identity constants; the private constructor allows no others, so compare
 * them by reference.
 */
package unnamed;

public class Mode {
    public static final Mode REGULAR = new Mode();
    public static final Mode EXTENDED = new Mode();
    public static final Mode EXTENDED_DAY = new Mode();
    public static final Mode FOURTH = new Mode();

    private Mode() {}
}
