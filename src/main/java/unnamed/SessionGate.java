package unnamed;

/**
 * Decides whether the given session may proceed.
 */
public interface SessionGate {
    /**
     * Called from DataSession.canProceed, which returns false when no gate is set.
     */
    boolean accepts(DataSession session);
}
