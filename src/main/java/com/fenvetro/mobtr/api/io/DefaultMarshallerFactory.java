/*
 * Builds a marshaller for one session from its parameters. It fills in defaults from system
 * properties, layers optional AES encryption and then optional compression over plain counting
 * streams, and picks Java object or custom serialization. On output, objects are therefore
 * serialized, compressed, encrypted and then written to the target. Each layer is a chained stream
 * that keeps the previous one as inner, so the marshaller's setInput and setOutput reach the plain
 * streams at the bottom.
 */
package com.fenvetro.mobtr.api.io;

import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerFactory;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.api.TransferException;

import java.security.SecureRandom;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.CipherKeyGenerator;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Base64;

import unnamed.BlockTransform;
import unnamed.CipherFactory;
import unnamed.CipherOutputStream;
import unnamed.CompressionStreams;

public class DefaultMarshallerFactory extends MarshallerFactory {

    // ==================== public instance methods ====================

    @Override
    public Marshaller newSession(MarshallerParams params) throws TransferException {
        // Defaults apply only when no spec is set yet, and a system property replaces the built-in
        // default.
        if (params.getEncryptionSpec() == null)
            params.parseEncryption(getPropertyOrDefault("marshaller.encryption", "RSA/AES256"));
        if (params.getSerializationSpec() == null)
            params.parseSerialization(getPropertyOrDefault("marshaller.serialization", "OBJECT"));
        CountingInputStream is = new CountingInputStream();
        CountingOutputStream os = new CountingOutputStream();

        String encryption = params.getEncryptionSpec();
        String encryptionAlgorithm = params.getEncryptionAlgorithm();
        String serialization = params.getSerialization();
        String compression = params.getSerializationVersion();

        // Any spec other than NONE or TLS requires the algorithm AES256, otherwise
        // TransferException is thrown.
        if (!"NONE".equals(encryption) && !"TLS".equals(encryption)) {
            if (!"AES256".equals(encryptionAlgorithm)) {
                throw new TransferException("encryption=" + encryption);
            }
            BlockTransform encryptionProvider = CipherFactory.forAlgorithm(params.getEncryptionProvider());

            byte[] keyMaterial;
            // Without a key, a fresh 32-byte key is drawn from SecureRandom (strength 256 is in
            // bits), encrypted with the provider and stored Base64-encoded in params. With a key,
            // that stored form is decoded and decrypted back to the raw key.
            if (params.getKey() == null) {
                CipherKeyGenerator generator = new CipherKeyGenerator();
                generator.init(new KeyGenerationParameters(new SecureRandom(), 256));
                keyMaterial = generator.generateKey();
                byte[] encryptedKeyMaterial = encryptionProvider.encrypt(keyMaterial);
                params.setKey(new String(Base64.encode(encryptedKeyMaterial)));
            } else {
                keyMaterial = Base64.decode(params.getKey());
                keyMaterial = encryptionProvider.decrypt(keyMaterial);
            }

            KeyParameter cipherParameters = new KeyParameter(keyMaterial);
            is = new ChainedInputStream(new DecryptingInputStream(is, createBaseStream(), cipherParameters), is);
            os = new ChainedOutputStream(new CipherOutputStream(os, createBaseStream(), cipherParameters), os);
        }

        if (compression != null) {
            // A null serialization version means no compression; JZLIB is the only accepted value,
            // and anything else throws TransferException.
            if ("JZLIB".equals(compression)) {
                is = new ChainedInputStream(CompressionStreams.openDecompressing(2, is), is);
                os = new ChainedOutputStream(CompressionStreams.openCompressing(2, os), os);
            } else {
                throw new TransferException("compression=" + compression);
            }
        }

        // OBJECT must match exactly, while any name starting with CUSTOM selects CustomMarshaller,
        // which reads its protocol version from the variant.
        if ("OBJECT".equals(serialization)) {
            return new ObjectMarshaller(params, is, os);
        } else if (serialization.startsWith("CUSTOM")) {
            return new CustomMarshaller(params, is, os);
        } else {
            throw new TransferException("serialialization=" + serialization);
        }
    }

    // ==================== private static methods ====================

    private static BufferedBlockCipher createBaseStream() {
        // AES in CBC mode behind a BufferedBlockCipher, built fresh on each call.
        return new BufferedBlockCipher(new CBCBlockCipher(new AESEngine()));
    }

    private static String getPropertyOrDefault(String key, String defaultValue) {
        // System.getProperty returns null only for unset keys, so any set value replaces the
        // default.
        String value = System.getProperty(key);
        return value != null ? value : defaultValue;
    }

}
