/*
 * Protocol type with no fields of its own. blank returns the shared INSTANCE, made read-only at
 * class load, and createCopy makes a fresh instance that only copyBase fills.
 */
package unnamed;

import com.fenvetro.mobtr.api.DiffableObject;

/**
 * Registered by ProtocolCodes at code 63, between EnumSetTO and HashBucketMap. Nothing in the app
 * reads or fills it, so it carries only the DiffableObject state.
 */
public class EnumCountMap extends DiffableObject {
    public static final EnumCountMap INSTANCE = new EnumCountMap();

    static {
        INSTANCE.makeReadOnly();
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    protected Object createCopy() {
        EnumCountMap copy = new EnumCountMap();
        copyBase(copy);
        return copy;
    }
}
