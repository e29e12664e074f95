/*
 * Each public constructor builds one form: a source plus a message id with null details, or
 * details with a null source and id 0.
 */
package unnamed

/**
 * An error to show the user: a server error, or a message resource raised by [source].
 */
class UiError private constructor(val source: Any?, val messageId: Int, val error: ErrorDetails?) {
    constructor(source: Any, messageId: Int) : this(source, messageId, null)

    constructor(error: ErrorDetails) : this(null, 0, error)
}
