package unnamed;

/**
 * Stub for methods of the deprecated API; every call throws.
 */
public final class DeprecatedApi {
    /**
     * The generic return type lets each stub match any return type; it never returns.
     */
    static <T> T deprecated(String method) {
        throw new RuntimeException(method + "() is part of deprecated API.");
    }
}
