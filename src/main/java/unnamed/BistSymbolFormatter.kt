/*
 * Formats instrument symbols, replacing those listed in symbolOverrides and leaving the rest to
 * SymbolNameFormatter.
 */
package unnamed

class BistSymbolFormatter : SymbolNameFormatter() {

	private val symbolOverrides = mapOf("XU030:TR" to "BIST30")

	override fun getFormattedSymbol(instrumentTO: Instrument2): String {
		// "XU030:TR" becomes "BIST30"; any other symbol takes the parent's format.
		return symbolOverrides[instrumentTO.symbol] ?: super.getFormattedSymbol(instrumentTO)
	}
}
