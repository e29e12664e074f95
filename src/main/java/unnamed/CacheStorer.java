/*
 * Contract for loading a transfer object from a named file and storing one into it.
 */
package unnamed;

import com.fenvetro.mobtr.api.TransferObject;

public interface CacheStorer {
    TransferObject load(String storeFile);
    void store(TransferObject object, String fileName);
}
