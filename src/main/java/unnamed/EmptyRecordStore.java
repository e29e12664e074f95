package unnamed;

import com.fenvetro.mobtr.api.TransferObject;

/*
 * This implementation of CacheStorer does not store records at all.
 */
public class EmptyRecordStore implements CacheStorer {
    @Override
    public TransferObject load(String id) {
        return null;
    }

    @Override
    public void store(TransferObject object, String id) {
    }
}
