package unnamed;

/**
 * The app components' shared state.
 */
public class SharedStateImpl implements SharedState {
}
