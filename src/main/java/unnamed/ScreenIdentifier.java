/*
 * Screen kind built on BaseEnum; getId returns BaseEnum's ordinal under another name, and
 * UNDEFINED is built with 0.
 */
package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;

public final class ScreenIdentifier extends BaseEnum {
    public static final ScreenIdentifier UNDEFINED = new ScreenIdentifier("SCREEN_UNDEFINED", 0);

    public ScreenIdentifier(String id, int i) {
        super(id, i);
    }

    public int getId() {
        return getOrdinal();
    }
}
