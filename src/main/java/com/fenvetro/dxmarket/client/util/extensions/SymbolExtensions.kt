package com.fenvetro.dxmarket.client.util.extensions

import unnamed.Instrument2
import unnamed.NameFormatter

/**
 * An instrument that carries only its symbol, for lookups and display by symbol.
 */
fun String.createSymbol(): Instrument2 = Instrument2().apply { setSymbol(this@createSymbol) }

/**
 * The display name the formatter gives to the instrument with this symbol.
 */
fun NameFormatter.resolveSymbol(symbol: String): String = getFormattedSymbol(symbol.createSymbol())
