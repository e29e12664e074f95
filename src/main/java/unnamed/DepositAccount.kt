/*
 * Value holder for a deposit account's bank, branch, number, currency code and IBAN, with data
 * class equality.
 */
package unnamed

data class DepositAccount(
    val bankName: String,
    val branchName: String,
    val accountNumber: String,
    val currencyCode: String,
    val iban: String
)
