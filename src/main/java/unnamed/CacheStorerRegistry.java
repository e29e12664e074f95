/*
 * Keeps one static CacheStorer for the whole program: getStorer throws IllegalStateException until
 * setStorer supplies a non-null storer, and setStorer(null) puts it back in that state.
 */
package unnamed;

public class CacheStorerRegistry {
    private static CacheStorer storer;

    public static CacheStorer getStorer() {
        checkInitialized();
        return storer;
    }

    public static void setStorer(CacheStorer storer) {
        CacheStorerRegistry.storer = storer;
    }

    private static void checkInitialized() {
        if (storer == null) {
            throw new IllegalStateException("CacheStorer not initialized");
        }
    }
}
