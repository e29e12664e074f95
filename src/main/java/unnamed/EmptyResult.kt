/*
 * Single shared Result variant that carries neither data nor an error.
 */
package unnamed

object EmptyResult : Result<Nothing>()
