/*
 * Encrypts with the public key and decrypts with the private key of one RSA key pair, using Bouncy
 * Castle's RSA engine wrapped in PKCS#1 padding. A message is split into chunks of the engine's
 * input block size. Each chunk is processed on its own and the outputs are concatenated. The
 * single engine is re-initialized with direction and key on every call, so all calls on an
 * instance share that engine's state.
 */
package unnamed;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.RSAEngine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

public class RsaCipher implements BlockTransform {
    private final AsymmetricCipherKeyPair keyPair;
    private AsymmetricBlockCipher engine;

    public RsaCipher(AsymmetricCipherKeyPair keyPair) {
        Objects.requireNonNull(keyPair, "key pair is not defined");
        this.keyPair = keyPair;
        this.engine = new PKCS1Encoding(new RSAEngine());
    }

    private byte[] process(AsymmetricBlockCipher engine, byte[] message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(engine.getOutputBlockSize());
        int inputSize = engine.getInputBlockSize();
        int pos = 0;

        try {
            do {
                // The last chunk takes what remains: an input block size of 245 and a 600-byte
                // message give chunks of 245, 245 and 110. An empty message runs the loop once
                // with length 0.
                int len = Math.min(inputSize, message.length - pos);
                byte[] temp = engine.processBlock(message, pos, len);
                out.write(temp);
                pos += len;
            } while (pos != message.length);
        } catch (InvalidCipherTextException e) {
            throw new IllegalArgumentException(e.getMessage());
        } catch (IOException e) {
            throw new InternalError(e.getMessage());
        }

        return out.toByteArray();
    }

    @Override
    public byte[] encrypt(byte[] message) {
        this.engine.init(true, this.keyPair.getPublic());
        return this.process(this.engine, message);
    }

    @Override
    public byte[] decrypt(byte[] message) {
        this.engine.init(false, this.keyPair.getPrivate());
        return this.process(this.engine, message);
    }
}
