package unnamed;

/**
 * State the app components hold for the whole process; nothing reads it yet.
 */
public interface SharedState {
}
