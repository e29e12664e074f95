/*
 * Implementations must supply all three callbacks, since none has a default body.
 */
package unnamed

/**
 * One callback per product flavour; see visitFlavour for the order they are called in.
 */
interface FlavourVisitor {
    fun visitQa()
    fun visitClientPreview()
    fun visitProd()
}
