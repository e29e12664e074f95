/*
 * Stateless pass-through BlockTransform shared through the IDENTITY singleton: encrypt and decrypt
 * return the very array they were given, not a copy.
 */
package unnamed;

/**
 * The transform used when no encryption is set: data passes through unchanged.
 */
public final class IdentityTransform implements BlockTransform {

    public static final IdentityTransform IDENTITY = new IdentityTransform();

    private IdentityTransform() {
    }

    @Override
    public byte[] encrypt(byte[] data) {
        return data;
    }

    @Override
    public byte[] decrypt(byte[] data) {
        return data;
    }
}
