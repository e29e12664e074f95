/*
 * Keeps one process-wide RSA key pair, read by PemReader from key text, and hands out a
 * BlockTransform for an algorithm name. Null yields the identity transform and "RSA" yields an
 * RsaCipher over the loaded key. loadKey accepts one key until clearKey empties the slot. Asking
 * for RSA with no key loaded fails in RsaCipher's null check.
 */
package unnamed;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;

import java.io.IOException;
import java.io.StringReader;

public class CipherFactory {
    private static AsymmetricCipherKeyPair keyPair;

    public static synchronized void loadKey(String key) {
        if (keyPair != null) {
            throw new IllegalStateException("RSA Key is already loaded -- change implementation if you want multiple keys");
        } else {
            try {
                keyPair = PemReader.readKey(new StringReader(key));
            } catch (IOException e) {
                throw new InternalError("Cannot happen: " + e.getMessage());
            }
        }
    }

    public static synchronized void clearKey() {
        keyPair = null;
    }

    public static BlockTransform forAlgorithm(String algorithm) {
        if (algorithm == null) {
            return IdentityTransform.IDENTITY;
        } else if (algorithm.equals("RSA")) {
            return new RsaCipher(keyPair);
        } else {
            throw new IllegalArgumentException("Unsupported key encryption: " + algorithm);
        }
    }
}
