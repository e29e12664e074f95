/*
 * Exercises Order together with OrderFactory: changing the entry type builds the strategy class
 * for that type, an unsupported type is rejected, the factory's decimal-input patterns follow the
 * precision, and the default added/changed methods of OrderListener reach their onAbstractOrder
 * callbacks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class OrderFactoryTest {

    /**
     * A dynamic proxy that returns "" from every method; a method with a primitive return type
     * would fail at the call with a ClassCastException.
     */
    private static final TextFormatter LABELS = (TextFormatter) Proxy.newProxyInstance(
            TextFormatter.class.getClassLoader(), new Class[]{TextFormatter.class},
            (proxy, method, args) -> "");

    /**
     * Only the type is set, and the tests rely on two details built with the same type being
     * equal.
     */
    private static OrderEntryTypeDetails details(OrderEntryType type) {
        OrderEntryTypeDetails details = new OrderEntryTypeDetails();
        details.setType(type);
        return details;
    }

    @Test
    public void changingTheEntryTypeBuildsTheNodeForThatType() {
        OrderFactory factory = new OrderFactory();
        Order order = new Order(factory, new OrderEditorContext(), "GARAN", LABELS);
        assertTrue(order.getOrderHandler() instanceof OrderEditorParameters);

        // The first change returns true; repeating the same type at the next assertFalse returns
        // false.
        assertTrue(order.changeStrategy(details(OrderEntryType.LIMIT)));
        assertTrue(order.getStrategy() instanceof DefaultSession);
        assertEquals(details(OrderEntryType.LIMIT), order.getStrategy().getResult());
        assertFalse(order.changeStrategy(details(OrderEntryType.LIMIT)));

        assertTrue(order.changeStrategy(details(OrderEntryType.STOP)));
        assertTrue(order.getStrategy() instanceof OptionQuote);
        assertTrue(order.changeStrategy(details(OrderEntryType.MARKET)));
        assertTrue(order.getStrategy() instanceof ConfiguredSession);
        assertTrue(order.changeStrategy(details(OrderEntryType.OCO)));
        // The OCO strategy is a MultiSlotSession with two slots.
        assertEquals(2, ((MultiSlotSession) order.getStrategy()).getSlotCount());
    }

    @Test(expected = IllegalArgumentException.class)
    public void unsupportedEntryTypeIsRejected() {
        Order order = new Order(new OrderFactory(), new OrderEditorContext(), "GARAN", LABELS);
        // TRAIL_STOP must throw IllegalArgumentException, which the test annotation expects.
        order.changeStrategy(details(OrderEntryType.TRAIL_STOP));
    }

    @Test
    public void inputPatternLimitsDecimalsToThePrecision() {
        OrderFactory factory = new OrderFactory();
        // getNameForIndex(n) is used as a regex with a comma separator: at precision 2, "1,25"
        // matches and "1,255" does not; at precision 0, "1,2" is rejected.
        assertTrue("1,25".matches(factory.getNameForIndex(2)));
        assertFalse("1,255".matches(factory.getNameForIndex(2)));
        assertTrue("12".matches(factory.getNameForIndex(0)));
        assertFalse("1,2".matches(factory.getNameForIndex(0)));
    }

    @Test
    public void aLegAddedOrChangedReachesTheModelCallbackOfThatEvent() {
        List<String> heard = new ArrayList<>();
        // The handler records only names starting with "onAbstractOrder" and runs default methods
        // through invokeDefault, so the bodies of added and changed actually execute; abstract
        // methods return null.
        OrderListener listener = (OrderListener) Proxy.newProxyInstance(OrderListener.class.getClassLoader(),
                new Class[]{OrderListener.class}, (proxy, method, args) -> {
                    if (method.getName().startsWith("onAbstractOrder")) heard.add(method.getName());
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args) : null;
                });
        // Null orders are passed, so the check holds only while the default methods forward
        // without dereferencing their argument.
        listener.added((AbstractOrder) null);
        listener.changed((AbstractOrder) null);
        assertEquals(Arrays.asList("onAbstractOrderAdded", "onAbstractOrderChanged"), heard);
    }
}
