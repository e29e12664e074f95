/*
 * Feeds the iban rules that PolicyRegistry produces into a ResolverRegistry, one resolver per
 * rule, and checks the first answer for three inputs. An empty string gets the alternate name, a
 * short number gets the default name, and a full-length number passes with null. NAMES supplies
 * two fixed names, so the asserts can tell which rule answered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class IbanRulesTest {

    /**
     * resolveName and resolveAlternate answer null, leaving "invalid" and "empty" as the only
     * texts these names offer.
     */
    private static final NameSource NAMES = new NameSource() {
        @Override
        public String getDefaultName() {
            return "invalid";
        }

        @Override
        public String resolveName(String value) {
            return null;
        }

        @Override
        public String getAlternateName() {
            return "empty";
        }

        @Override
        public String resolveAlternate(String value) {
            return null;
        }
    };

    /** Registers the iban rules the way CashTransferSession does, each as a StringResolver. */
    @Test
    public void ibanRulesAnswerAsResolversInOrder() {
        // The lambda is an amount resolver that answers null for every key; only the iban rules
        // are read from the result.
        ArrayFilterList rules = new PolicyRegistry(NAMES, key -> null, false, false).evaluate(PaymentField.iban);
        ResolverRegistry registry = new ResolverRegistry();
        for (int i = 0; i < rules.size(); i++) {
            // Each rule is cast to StringResolver and registered in the list's order, which the
            // test name takes as the order they answer in.
            registry.register(PaymentField.iban, (StringResolver) rules.get(i));
        }
        assertEquals("empty", registry.resolve(PaymentField.iban, ""));
        assertEquals("invalid", registry.resolve(PaymentField.iban, "TR12345"));
        // "TR" plus 24 digits makes 26 characters, which every rule accepts.
        assertNull(registry.resolve(PaymentField.iban, "TR" + "123456789012345678901234"));
    }
}
