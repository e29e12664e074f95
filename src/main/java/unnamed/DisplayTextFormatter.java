/*
 * A single-method interface, so both Java and Kotlin lambdas can implement it.
 */
package unnamed;

import android.content.Context;

/**
 * Turns a value of type T into display text; a Context is passed in so implementations can read
 * resources.
 */
public interface DisplayTextFormatter<T> {

    String format(Context context, T data);
}
