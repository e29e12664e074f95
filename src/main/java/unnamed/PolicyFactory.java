package unnamed;

/**
 * Builds the per-field resolver lists. CashTransferSession passes the amount formatter as p1.
 */
public interface PolicyFactory {
    ValueSource createPolicies(NameSource p0, StringResolver p1);
}
