/*
 * Wraps a list of items as a sectioned list with a single section named "default", so every
 * position maps to section 0 and that section starts at position 0. The constructor sorts the
 * given list in place when a comparator is supplied; with null the order stays as given.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IpoListContainer<T> implements SectionedList<T> {
    private List<T> mItems;

    /**
     * The Class argument only fixes T1; the element list itself becomes the item list.
     */
    public static <T1> IpoListContainer<T1> create(ElementList elementList, Class<T1> type) {
        return new IpoListContainer<>(elementList);
    }

    public IpoListContainer(List<T> items, Comparator<T> comparator) {
        mItems = items;
        if (comparator != null) {
            Collections.sort(mItems, comparator);
        }
    }

    public IpoListContainer(List<T> items) {
        this(items, null);
    }

    @Override
    public List<T> getItems() {
        return mItems;
    }

    /** The items, under the name the list adapters use. */
    public List<T> getItemList() {
        return mItems;
    }

    @Override
    public Object[] getSections() {
        return new Object[] { "default" };
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }
}
