/*
 * Maps each PaymentField to the list of string resolvers used for that field. The amount field
 * gets only the resolver passed in. iban gets a fallback resolver followed by an IbanValidator.
 * The other fields share a single FallbackNameResolver.
 */
package unnamed;

import java.util.Hashtable;

public class PolicyRegistry implements ValueSource {
    private final Hashtable policies;

    public PolicyRegistry(final NameSource nameSource, final StringResolver stringResolver, final boolean b, final boolean b2) {
        this.policies = new Hashtable();
        // This single instance is placed in every field list below, including the first entry of
        // the iban list.
        final FallbackNameResolver fallbackNameResolver = new FallbackNameResolver(nameSource);
        final ArrayFilterList list = new ArrayFilterList();
        list.add(fallbackNameResolver);
        list.add(new IbanValidator(nameSource));
        this.policies.put(PaymentField.amount,CollectionUtils.filterListOf(stringResolver));
        this.policies.put(PaymentField.recipient,CollectionUtils.filterListOf(fallbackNameResolver));
        this.policies.put(PaymentField.iban,list);
        this.policies.put(PaymentField.bankAccountNumber,CollectionUtils.filterListOf(fallbackNameResolver));
        this.policies.put(PaymentField.country,CollectionUtils.filterListOf(fallbackNameResolver));
        this.policies.put(PaymentField.city,CollectionUtils.filterListOf(fallbackNameResolver));
        this.policies.put(PaymentField.bank,CollectionUtils.filterListOf(fallbackNameResolver));
        this.policies.put(PaymentField.bankBranch,CollectionUtils.filterListOf(fallbackNameResolver));
        this.policies.put(PaymentField.paymentDate,CollectionUtils.filterListOf(fallbackNameResolver));
        // paymentTypeCode and description get lists only when their flags are set; otherwise
        // evaluate returns null for them.
        if (b) {
            this.policies.put(PaymentField.paymentTypeCode,CollectionUtils.filterListOf(fallbackNameResolver));
        }
        if (b2) {
            this.policies.put(PaymentField.description,CollectionUtils.filterListOf(fallbackNameResolver));
        }
    }

    @Override
    public ArrayFilterList evaluate(final PaymentField paymentField) {
        // Hashtable.get gives null for a field with no list and throws NullPointerException for a
        // null field.
        return (ArrayFilterList) this.policies.get(paymentField);
    }
}
