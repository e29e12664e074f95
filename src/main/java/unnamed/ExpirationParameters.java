/*
 * The expiration time is read and written as a raw long, while the type and the period can only be
 * set here, both as OrderExpirationEnum.
 */
package unnamed;

/**
 * Expiration part of the order editor's parameters: the expiration type, the period of a futures
 * order and the date of a GTD order.
 */
public interface ExpirationParameters {
    long getExpirationTime();

    void setExpirationTime(long expirationTime);

    void setExpirationType(OrderExpirationEnum expiration);

    void setExpirationPeriod(OrderExpirationEnum timeInForce);
}
