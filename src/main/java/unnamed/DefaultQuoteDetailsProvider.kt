/*
 * Implements Balance by returning the long from getPrimaryValue as is, with no further rounding or
 * scaling.
 */
package unnamed

import com.fenvetro.dxmarket.client.util.extensions.getPrimaryValue

/**
 * The order editor's quote line shows the quote's primary price: last for instruments shown by their last trade,
 * bid for the others.
 */
class DefaultQuoteDetailsProvider : Balance {
    override fun calculate(quote: MarketQuote): Long = quote.getPrimaryValue()
}
