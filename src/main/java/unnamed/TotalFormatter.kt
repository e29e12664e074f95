/*
 * Formats price times size as doubles, rounded to the price's own precision, and returns the
 * rounded value's toString().
 */
package unnamed

import com.fenvetro.mobtr.api.DecimalValue

fun IpoOrderTo.formatTotal(): String {
    val price = DecimalValue.toDouble(this.price)
    val size = DecimalValue.toDouble(this.size)
    val maxPrecision = DecimalValue.getPrecision(this.price)

    val totalDecimal = DecimalValue.fromDoubleWithPrecision(
        price * size, maxPrecision, maxPrecision
    )

    return totalDecimal.toString()
}
