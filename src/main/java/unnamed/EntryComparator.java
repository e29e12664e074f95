/*
 * Orders NewsItems for a RecordSet by ascending timestamp, using the item id both as key and as
 * the content-equality test. Arguments that are not NewsItems make the casts throw.
 */
package unnamed;

public class EntryComparator implements DiffComparator {

    @Override
    public boolean contentsEqual(Object a, Object b) {
        NewsItem itemA = (NewsItem) a;
        NewsItem itemB = (NewsItem) b;
        return itemA.getItemId().equals(itemB.getItemId());
    }

    @Override
    public String getKey(Object item) {
        return ((NewsItem) item).getItemId();
    }

    @Override
    public int compare(Object a, Object b) {
        NewsItem itemA = (NewsItem) a;
        NewsItem itemB = (NewsItem) b;
        return itemA.getTimestamp() < itemB.getTimestamp() ? -1 : itemA.getTimestamp() == itemB.getTimestamp() ? 0 : 1;
    }
}
