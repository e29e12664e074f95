/*
 * Holds three object pools and a 32-slot array of indexed entries, all created eagerly by the
 * constructor; each pool is built with the value 256.
 */
package unnamed;

public class CacheHolder {
    ObjectPools.Pool<PooledEntry> sessionCache;
    ObjectPools.Pool<PooledEntry> tokenCache;

    ObjectPools.Pool<IndexedEntry> tileCache;

    IndexedEntry[] tiles;

    public CacheHolder() {
        sessionCache = new ObjectPools.BoundedPool<>(256);
        tokenCache = new ObjectPools.BoundedPool<>(256);

        tileCache = new ObjectPools.BoundedPool<>(256);

        tiles = new IndexedEntry[32];
    }
}
