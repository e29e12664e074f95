/*
 * Two operations that turn bytes into ciphertext and back: encrypt and decrypt.
 */
package unnamed;

public interface BlockTransform {
    byte[] encrypt(byte[] data);

    byte[] decrypt(byte[] data);
}
