/*
 * Result variant that carries an ErrorDetails in place of data.
 */
package unnamed

class ErrorResult(val error: ErrorDetails) : Result<Nothing>()
