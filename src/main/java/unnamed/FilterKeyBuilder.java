/*
 * Turns ElementLists of NewsCategory or Instrument2, or a NewsRequest's lists, into FilterKeys
 * holding only category ids and symbols. Empty lists become null, so a key built from an empty
 * list and one built from no list compare equal. Each list must be an ElementSequence holding the
 * expected element type, or a cast throws.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

public class FilterKeyBuilder {

    /**
     * Category keys carry no symbols, so switching to one clears the model's instruments.
     */
    public FilterKey keyForCategories(ElementList categories) {
        return new FilterKey(toCategoryNames((ElementSequence) categories), null, NewsRequestType.PER_CATEGORY);
    }

    public FilterKey keyForSymbols(ElementList symbols) {
        return new FilterKey(null, toSymbolNames((ElementSequence) symbols), NewsRequestType.PER_INSTRUMENT);
    }

    public FilterKey keyFor(NewsRequest request) {
        // Both casts require the request's lists to be ElementSequence, otherwise they throw.
        return new FilterKey(toCategoryNames((ElementSequence) request.getCategories()), toSymbolNames((ElementSequence) request.getInstruments()), request.getRequestType());
    }

    public FilterKey emptyKey() {
        return new FilterKey(null, null, NewsRequestType.UNDEFINED);
    }

    /**
     * Example: two categories with ids X and Y give the names [X, Y] in list order; an empty
     * sequence gives null.
     */
    private ArrayFilterList toCategoryNames(ElementSequence categories) {
        if (categories.size() == 0) {
            return null;
        } else {
            ArrayFilterList names = new ArrayFilterList(categories.size());
            for (int i = 0; i < categories.size(); i++) {
                names.add(((NewsCategory) categories.elementAt(i)).getId());
            }
            return names;
        }
    }

    private ArrayFilterList toSymbolNames(ElementSequence instruments) {
        if (instruments.size() == 0) {
            return null;
        } else {
            ArrayFilterList names = new ArrayFilterList(instruments.size());
            for (int i = 0; i < instruments.size(); i++) {
                names.add(((Instrument2) instruments.elementAt(i)).getSymbol());
            }
            return names;
        }
    }
}
