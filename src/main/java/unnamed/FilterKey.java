/*
 * Value key for one news filter: category ids or symbols plus a request kind, used by the state
 * store as a hash key and by CategoryController to detect filter changes. A null name list means
 * no entries. toCategories and toSymbols rebuild fresh NewsCategory and Instrument2 objects
 * carrying only the id or symbol, for handing back to the model.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

import java.util.Iterator;

public class FilterKey {

    private final ArrayFilterList categoryNames;
    private final ArrayFilterList symbolNames;
    private final NewsRequestType kind;

    FilterKey(ArrayFilterList cats, ArrayFilterList symbols, NewsRequestType kind) {
        this.categoryNames = cats;
        this.symbolNames = symbols;
        this.kind = kind;
    }

    /**
     * A null list yields ElementList.EMPTY_LIST; otherwise it builds a new list sized to the
     * names, in the same order.
     */
    public ElementList toCategories() {
        if (categoryNames == null) {
            return ElementList.EMPTY_LIST;
        }

        ElementList list = new ElementList(categoryNames.size());
        Iterator iter = categoryNames.iterator();
        while (iter.hasNext()) {
            String name = (String) iter.next();
            NewsCategory category = new NewsCategory();
            category.setId(name);
            list.add(category);
        }

        return list;
    }

    public ElementList toSymbols() {
        if (symbolNames == null) {
            return ElementList.EMPTY_LIST;
        }

        ElementList list = new ElementList(symbolNames.size());
        Iterator iter = symbolNames.iterator();
        while (iter.hasNext()) {
            String symbol = (String) iter.next();
            Instrument2 inst = new Instrument2();
            inst.setSymbol(symbol);
            list.add(inst);
        }

        return list;
    }

    public NewsRequestType getKind() {
        return kind;
    }


    @Override
    public int hashCode() {
        // Null lists contribute 0, so the empty UNDEFINED key hashes to the kind's own hash.
        int result = (categoryNames != null ? categoryNames.hashCode() : 0) * 31;
        result += (symbolNames != null ? symbolNames.hashCode() : 0);
        result = result * 31 + kind.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null || !(other instanceof FilterKey)) {
            return false;
        }

        FilterKey otherKey = (FilterKey) other;
        return CollectionUtils.areEqual(categoryNames, otherKey.categoryNames) && CollectionUtils.areEqual(symbolNames, otherKey.symbolNames) && kind.equals(otherKey.kind);
    }
}
