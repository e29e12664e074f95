/*
 * Diff rules for watchlist items: an item's key is the string form of its identifier, and contents
 * match when names are equal; an object that is not a WatchlistTO fails the cast.
 */
package unnamed;

public class ItemComparator implements DiffContentHelper {
    @Override
    public boolean contentsEqual(Object oldContent, Object newContent) {
        WatchlistTO item1 = (WatchlistTO) oldContent;
        WatchlistTO item2 = (WatchlistTO) newContent;
        return  item1.getName().equals(item2.getName());
    }

    @Override
    public String getKey(Object content) {
        return String.valueOf(((WatchlistTO) content).getIdentifier());
    }


}
