/*
 * Holds Android dimension resource ids as int constants, assigned once in the static block of the
 * nested Dimens class.
 */
package unnamed;

/**
 * Container for constants for Android resources.
 */
public final class ResourceIds {

    public static final class Dimens {

        public static final int sizeSmall;

        public static final int sizeLarge;

        static {
            sizeSmall = 2131165292;
            sizeLarge = 2131165293;
        }

    }

}
