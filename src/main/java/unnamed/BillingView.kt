/*
 * Combines purchase client operations and retry-action registration in one interface.
 */
package unnamed

interface BillingView : PurchaseClient, RetryRegistrar
