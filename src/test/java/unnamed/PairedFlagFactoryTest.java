/*
 * Checks which payment fields the policies from PairedFlagFactory cover. The two constructor flags
 * turn the paymentTypeCode and description checks on or off: evaluate returns null for a field
 * with no check and a list of rules otherwise. With both flags off, amount is still checked first
 * by the resolver passed to createPolicies, and iban by two rules.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class PairedFlagFactoryTest {

    /**
     * The names echo the value they are given, with "min " or "max " in front; the asserts only
     * look at which rules exist.
     */
    private static final NameSource NAMES = new NameSource() {
        @Override
        public String getDefaultName() {
            return "required";
        }

        @Override
        public String resolveName(String value) {
            return "min " + value;
        }

        @Override
        public String getAlternateName() {
            return "empty";
        }

        @Override
        public String resolveAlternate(String value) {
            return "max " + value;
        }
    };

    /**
     * Answers null for every key. The test only checks that this same instance comes back as
     * amount's first rule.
     */
    private static final StringResolver AMOUNT = key -> null;

    @Test
    public void flagsDecideWhetherPaymentTypeAndDescriptionAreChecked() {
        ValueSource typeOnly = new PairedFlagFactory(true, false).createPolicies(NAMES, AMOUNT);
        assertNotNull(typeOnly.evaluate(PaymentField.paymentTypeCode));
        assertNull(typeOnly.evaluate(PaymentField.description));

        ValueSource descriptionOnly = new PairedFlagFactory(false, true).createPolicies(NAMES, AMOUNT);
        assertNull(descriptionOnly.evaluate(PaymentField.paymentTypeCode));
        assertNotNull(descriptionOnly.evaluate(PaymentField.description));
    }

    @Test
    public void amountIsCheckedByTheGivenResolverAndIbanByTwoRules() {
        ValueSource policies = new PairedFlagFactory(false, false).createPolicies(NAMES, AMOUNT);
        // The resolver comes back as the same instance, not as a wrapper.
        assertSame(AMOUNT, policies.evaluate(PaymentField.amount).get(0));
        assertEquals(2, policies.evaluate(PaymentField.iban).size());
    }
}
