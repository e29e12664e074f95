/*
 * Turns a PEM text stream into a BouncyCastle key pair. The block's type label decides the path: a
 * label ending in PUBLIC KEY is parsed as a public key, and anything else as a private key that
 * must be an RSA CRT key.
 */
package unnamed;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;
import org.bouncycastle.crypto.util.PrivateKeyFactory;
import org.bouncycastle.crypto.util.PublicKeyFactory;
import org.bouncycastle.util.io.pem.PemObject;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads an RSA key in PEM form. A public key gives a pair without a private half, so it can
 * only encrypt; a private key gives both halves.
 */
public final class PemReader {

    private PemReader() {
    }

    public static AsymmetricCipherKeyPair readKey(Reader reader) throws IOException {
        PemObject pem = new org.bouncycastle.util.io.pem.PemReader(reader).readPemObject();
        // A reader with no PEM block in it, an empty one for example, ends here with an
        // IOException.
        if (pem == null) {
            throw new IOException("No PEM object found");
        }
        if (pem.getType().endsWith("PUBLIC KEY")) {
            return new AsymmetricCipherKeyPair(PublicKeyFactory.createKey(pem.getContent()), null);
        }
        AsymmetricKeyParameter privateKey = PrivateKeyFactory.createKey(pem.getContent());
        if (!(privateKey instanceof RSAPrivateCrtKeyParameters)) {
            throw new IOException("Unsupported PEM key: " + pem.getType());
        }
        RSAPrivateCrtKeyParameters rsa = (RSAPrivateCrtKeyParameters) privateKey;
        // The public half is rebuilt from the modulus and the public exponent, with the private
        // flag false.
        return new AsymmetricCipherKeyPair(new RSAKeyParameters(false, rsa.getModulus(), rsa.getPublicExponent()), rsa);
    }
}
