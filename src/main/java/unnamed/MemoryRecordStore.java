package unnamed;

import com.fenvetro.mobtr.api.TransferObject;
import java.util.Hashtable;

/*
 * This implementation of CacheStorer stores records in a hashtable in memory.
 */
public class MemoryRecordStore implements CacheStorer {
    private final Hashtable records = new Hashtable();

    @Override
    public void store(TransferObject object, String id) {
        // Keeps the object by reference; a later store under the same id replaces it. Hashtable
        // throws on a null id or object.
        records.put(id, object);
    }

    @Override
    public TransferObject load(String id) {
        return (TransferObject) records.get(id);
    }
}
