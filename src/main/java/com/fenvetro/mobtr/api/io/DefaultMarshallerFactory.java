package com.fenvetro.mobtr.api.io;

import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerFactory;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.api.TransferException;

import java.security.SecureRandom;

import unnamed.AesEngine;
import unnamed.Base64Codec;
import unnamed.BlockTransform;
import unnamed.BlockTransforms;
import unnamed.BufferedBlockCipher;
import unnamed.CbcBlockCipher;
import unnamed.CipherOutputStream;
import unnamed.CompressionStreams;
import unnamed.KeyGenerationParameters;
import unnamed.KeyGenerator;
import unnamed.KeyParameter;

public class DefaultMarshallerFactory extends MarshallerFactory {

    // ==================== public instance methods ====================

    @Override
    public Marshaller newSession(MarshallerParams params) throws TransferException {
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

        if (!"NONE".equals(encryption) && !"TLS".equals(encryption)) {
            if (!"AES256".equals(encryptionAlgorithm)) {
                throw new TransferException("encryption=" + encryption);
            }
            BlockTransform encryptionProvider = BlockTransforms.forProvider(params.getEncryptionProvider());

            byte[] keyMaterial;
            if (params.getKey() == null) {
                KeyGenerator generator = new KeyGenerator();
                generator.init(new KeyGenerationParameters(new SecureRandom(), 256));
                keyMaterial = generator.generateKey();
                byte[] encryptedKeyMaterial = encryptionProvider.encrypt(keyMaterial);
                params.setKey(new String(Base64Codec.encode(encryptedKeyMaterial)));
            } else {
                keyMaterial = Base64Codec.decode(params.getKey());
                keyMaterial = encryptionProvider.decrypt(keyMaterial);
            }

            KeyParameter cipherParameters = new KeyParameter(keyMaterial);
            is = new ChainedInputStream(new DecryptingInputStream(is, createBaseStream(), cipherParameters), is);
            os = new ChainedOutputStream(new CipherOutputStream(os, createBaseStream(), cipherParameters), os);
        }

        if (compression != null) {
            if ("JZLIB".equals(compression)) {
                is = new ChainedInputStream(CompressionStreams.openDecompressing(2, is), is);
                os = new ChainedOutputStream(CompressionStreams.openCompressing(2, os), os);
            } else {
                throw new TransferException("compression=" + compression);
            }
        }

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
        return new BufferedBlockCipher(new CbcBlockCipher(new AesEngine()));
    }

    private static String getPropertyOrDefault(String key, String defaultValue) {
        String value = System.getProperty(key);
        return value != null ? value : defaultValue;
    }

}
