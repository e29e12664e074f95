/*
 * True only for QA; the other two flavours give false.
 */
package unnamed

val Flavour.isQa: Boolean get() = this == Flavour.QA
