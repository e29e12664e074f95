package unnamed

/**
 * Calls all three callbacks of [productFlavourVisitor], in an order that depends on this flavour.
 */
infix fun Flavour.visitFlavour(productFlavourVisitor: FlavourVisitor): Unit =
    when (this) {
        // The receiver's own callback always runs first. For example, PROD calls visitProd, then
        // visitClientPreview, then visitQa.
        Flavour.QA -> {
            productFlavourVisitor.visitQa()
            productFlavourVisitor.visitClientPreview()
            productFlavourVisitor.visitProd()
        }
        Flavour.CLIENT_PREVIEW -> {
            productFlavourVisitor.visitClientPreview()
            productFlavourVisitor.visitProd()
            productFlavourVisitor.visitQa()
        }
        Flavour.PROD -> {
            productFlavourVisitor.visitProd()
            productFlavourVisitor.visitClientPreview()
            productFlavourVisitor.visitQa()
        }
    }
