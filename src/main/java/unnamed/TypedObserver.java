package unnamed;

/**
 * Observer of values of type T.
 */
public interface TypedObserver<T> extends androidx.lifecycle.Observer<T> {}
