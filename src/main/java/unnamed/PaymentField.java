/*
 * Defines eleven fixed payment field constants; the private constructor blocks other instances,
 * and with no equals override fields compare by identity, which lets them serve as Hashtable keys
 * in FieldStore.
 */
package unnamed;

public class PaymentField {

    public static final PaymentField amount = new PaymentField("AMOUNT");

    public static final PaymentField recipient = new PaymentField("RECIPIENT");

    public static final PaymentField description = new PaymentField("DESCRIPTION");

    public static final PaymentField iban = new PaymentField("IBAN");

    public static final PaymentField country = new PaymentField("COUNTRY");

    public static final PaymentField city = new PaymentField("CITY");

    public static final PaymentField bank = new PaymentField("BANK");

    public static final PaymentField bankBranch = new PaymentField("BANK_BRANCH");

    public static final PaymentField bankAccountNumber = new PaymentField("BANK_ACCOUNT_NUMBER");

    public static final PaymentField paymentDate = new PaymentField("PAYMENT_DATE");

    public static final PaymentField paymentTypeCode = new PaymentField("PAYMENT_TYPE_CODE");

    /**
     * Used only by toString; it plays no part in equality.
     */
    private final String label;

    private PaymentField(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }

    /**
     * Builds a fresh list on each call, so callers may change it; its order differs from
     * declaration order, with bankAccountNumber placed right after iban.
     */
    public static final ArrayFilterList allFields() {
        ArrayFilterList list = new ArrayFilterList();
        list.add(amount);
        list.add(recipient);
        list.add(description);
        list.add(iban);
        list.add(bankAccountNumber);
        list.add(country);
        list.add(city);
        list.add(bank);
        list.add(bankBranch);
        list.add(paymentDate);
        list.add(paymentTypeCode);
        return list;
    }
}
