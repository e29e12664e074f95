/*
 * Visitor whose three callbacks all do nothing, for callers needing none.
 */
package unnamed

class NoOpFlavourVisitor() : FlavourVisitor {

    override fun visitQa() {}

    override fun visitClientPreview() {}

    override fun visitProd() {}
}
