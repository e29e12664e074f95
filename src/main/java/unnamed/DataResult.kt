/*
 * Result variant that carries a successful value of type T.
 */
package unnamed

class DataResult<T>(val data: T) : Result<T>()
