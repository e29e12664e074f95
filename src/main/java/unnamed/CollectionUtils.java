/*
 * Static helpers that wrap one or more objects into an ElementList or an ArrayFilterList, and
 * compare two ElementSequences element by element.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

/**
 * Collection helper methods.
 */
public class CollectionUtils {

    public static ElementList listOf(Object value) {
        ElementList result = new ElementList();
        result.add(value);
        return result;
    }

    /**
     * A call with exactly one argument binds to the single-value overload above, not this one. An
     * Object[] argument is spread into its elements.
     */
    public static ElementList listOf(Object... values) {
        ElementList result = new ElementList(values.length);
        for (int i = 0; i < values.length; i++) {
            result.add(values[i]);
        }
        return result;
    }

    public static ArrayFilterList filterListOf(Object obj) {
        ArrayFilterList result = new ArrayFilterList();
        result.appendElement(obj);
        return result;
    }

    /**
     * Same pattern as listOf, using appendElement on an ArrayFilterList.
     */
    public static ArrayFilterList collectionOf(Object... values) {
        ArrayFilterList result = new ArrayFilterList(values.length);
        for (Object value : values) {
            result.appendElement(value);
        }
        return result;
    }

    public static boolean areEqual(ElementSequence list1, ElementSequence list2) {
        // Two nulls count as equal; one null and one non-null count as unequal.
        if (list1 == null || list2 == null) {
            return list1 == list2;
        }
        if (list1.size() != list2.size()) return false;
        for (int i = 0; i < list1.size(); i++) {
            // Elements are compared with equals in order, so the same items in a different order
            // are unequal. A null element in list1 throws NullPointerException.
            if (!list1.elementAt(i).equals(list2.elementAt(i))) return false;
        }
        return true;
    }
}
