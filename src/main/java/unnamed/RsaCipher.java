package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

/**
 * Each call re-initialises the shared engine, so calls on one instance must not overlap.
 */
public class RsaCipher implements BlockTransform {
    private final KeyPairHolder keyPair;
    private BlockEngine engine;

    public RsaCipher(KeyPairHolder keyPair) {
        Objects.requireNonNull(keyPair, "key pair is not defined");
        this.keyPair = keyPair;
        this.engine = new PaddedBlockEngine(new RsaEngine());
    }

    /**
     * The message is split into chunks of at most the engine's input size. For example, an input
     * size of 100 turns 250 bytes into chunks of 100, 100 and 50. An empty message is still
     * processed once, as a zero-length block.
     */
    private byte[] process(BlockEngine engine, byte[] message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(engine.getOutputSize());
        int inputSize = engine.getInputSize();
        int pos = 0;

        try {
            do {
                int len = Math.min(inputSize, message.length - pos);
                byte[] temp = engine.processBlock(message, pos, len);
                out.write(temp);
                pos += len;
            } while (pos != message.length);
        } catch (EngineException e) {
            // Engine failures surface as IllegalArgumentException, carrying the engine's message.
            throw new IllegalArgumentException(e.getMessage());
        } catch (IOException e) {
            throw new InternalError(e.getMessage());
        }

        return out.toByteArray();
    }

    @Override
    public byte[] encrypt(byte[] message) {
        this.engine.init(true, this.keyPair.getPublicKey());
        return this.process(this.engine, message);
    }

    @Override
    public byte[] decrypt(byte[] message) {
        this.engine.init(false, this.keyPair.getPrivateKey());
        return this.process(this.engine, message);
    }
}
