/*
 * The shared instance is made read-only in the static initializer and returned by blank as the
 * empty value; a copy carries over only what copyBase copies.
 */
package unnamed;

import com.fenvetro.mobtr.api.DiffableObject;

/**
 * Registered by ProtocolCodes at code 62, ahead of EnumCountMap. Nothing in the app reads or fills
 * it, so it carries only the DiffableObject state.
 */
public class EnumSetTO extends DiffableObject {
    public static final EnumSetTO INSTANCE = new EnumSetTO();

    static {
        INSTANCE.makeReadOnly();
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    protected Object createCopy() {
        EnumSetTO copy = new EnumSetTO();
        copyBase(copy);
        return copy;
    }
}
