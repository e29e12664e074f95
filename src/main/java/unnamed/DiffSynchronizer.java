package unnamed;

import com.fenvetro.dxmarket.client.util.Preconditions;

import java.util.Hashtable;
import java.util.List;

/**
 * Аргументы для методов {@link DiffToolListener} формируются по
 * следующим правилам:
 * <ul>
 *   <li>При добавлении пунктов все изменения происходят до вызова onItemsAdded.
 *   В {@link #findNewItems(java.util.List, java.util.Hashtable)}
 *   по хэш-таблице определяются новые пункты, их позиции в будущем списке
 *   идут слева направо (по возрастанию), в соответствии с позицией в списке.</li>
 *   <li>При удалении все удаления происходят также до
 *   вызова onItemsRemoved.
 *   В {@link #findExistingItems(java.util.List, java.util.Hashtable)}
 *   по хэш-таблице определяются позиции удаляемых пунктов, при удалении
 *   позиции в списке должны рассматриваться справа налево (по убыванию),
 *   иначе после первого же удаления позиции других пунктов сместятся.</li>
 *   <li>При обновлении значений все изменения происходят до вызова onItemsChanged.
 *   В {@link #findChangedItems(java.util.List, java.util.Hashtable)}
 *   по хэш-таблице определяются позиции и значения для обновления.
 *   Обновляемый пункт записывается на позицию действующего (старого),
 *   поэтому его можно обновлять независимо от обновления всех других.</li>
 * </ul>
 */
public class DiffSynchronizer {

    private final DiffToolListener diffListener;
    private final DiffContentHelper contentHelper;
    private List items;

    /**
     * Listener and content helper must be non-null; initialList is stored as given, not copied.
     */
    public DiffSynchronizer(DiffToolListener listener, DiffContentHelper contentHelper, List initialList) {
        this.items = initialList;
        Preconditions.checkNotNull(listener, "DiffToolListener cannot be null");
        Preconditions.checkNotNull(contentHelper, "DiffToolContentHelper cannot be null");
        this.diffListener = listener;
        this.contentHelper = contentHelper;
    }

    /**
     * Applies newList in three passes: removals, then additions, then changes. After each pass
     * that found something, its listener gets the positions and the working list as it stands
     * then.
     */
    public void applyChanges(List newList) {

        // Both indexes map a key to an element. Elements sharing a key collapse to the last one in
        // list order.
        Hashtable existing = indexByKey(contentHelper, items);
        Hashtable references = indexByKey(contentHelper, newList);

        ArrayFilterList combined = new ArrayFilterList();
        combined.addAll(items);

        // Removal positions are indexes into the list before removal, in ascending order. A
        // listener deleting by index has to walk them from highest to lowest.
        DiffResult removedInfo = findExistingItems(combined, references);
        if (!removedInfo.positions.isEmpty()) {
            combined = removedInfo.items;
            // Reindex, since combined now holds only the surviving elements.
            existing = indexByKey(contentHelper, combined);
            diffListener.onItemsRemoved(removedInfo.positions, combined);
        }

        // New items are those whose key is absent from the surviving index.
        DiffResult insertedInfo = findNewItems(newList, existing);
        if (!insertedInfo.positions.isEmpty()) {
            int startIndex = combined.size();
            for (int i = 0; i < insertedInfo.items.size(); ++i) {
                combined.add(insertedInfo.items.get(i));
                // Positions in newList are replaced by append positions. For example, with 3
                // survivors and 2 new items, the positions become 3 and 4.
                insertedInfo.positions.set(i, startIndex + i);
            }
            diffListener.onItemsAdded(insertedInfo.positions, combined);
        }


        // Runs against the final list, so items appended just above are compared too.
        DiffResult changedInfo = findChangedItems(combined, references);
        if (!changedInfo.positions.isEmpty()) {
            for (int i = 0; i < changedInfo.items.size(); i++) {
                // The replacement goes into the same slot, so the reported positions stay valid.
                combined.set((Integer) changedInfo.positions.get(i), changedInfo.items.get(i));
            }
            diffListener.onItemsChanged(changedInfo.positions, combined);
        }
    }

    /**
     * Returns the newList indexes, ascending, of elements whose key is absent from references,
     * with the elements in the same order.
     */
    protected DiffResult findNewItems(List newList, Hashtable references) {
        DiffResult newItems = new DiffResult();
        for (int i = 0; i < newList.size(); i++) {
            if (!references.containsKey(contentHelper.getKey(newList.get(i)))) {
                newItems.positions.add(i);
                newItems.items.add(newList.get(i));
            }
        }
        return newItems;
    }

    /**
     * Возвращает в качестве аргумента для {@link DiffToolListener#onItemsRemoved(java.util.List, java.util.List)}
     * массив индексов в current.
     */
    protected DiffResult findExistingItems(List current, Hashtable references) {
        // Positions collect indexes of dropped elements; items collects survivors in their
        // original order. An empty list gives an empty result.
        DiffResult remainingItems = new DiffResult();
        for (int i = 0; i < current.size(); i++) {
            if (!references.containsKey(contentHelper.getKey(current.get(i)))) {
                remainingItems.positions.add(i);
            } else {
                remainingItems.items.add(current.get(i));
            }
        }
        return remainingItems;
    }

    /**
     * Replacement is null when the key is absent from references. A position is reported whenever
     * contentsEqual returns false.
     */
    protected DiffResult findChangedItems(List current, Hashtable references) {
        DiffResult changedItems = new DiffResult();
        for (int i = 0; i < current.size(); i++) {
            Object element = current.get(i);
            Object replacement = references.get(contentHelper.getKey(element));
            if (!contentHelper.contentsEqual(element, replacement)) {
                changedItems.positions.add(i);
                changedItems.items.add(replacement);
            }
        }
        return changedItems;
    }

    /**
     * Hashtable rejects null keys and values, so a null element or a null key throws
     * NullPointerException.
     */
    private static Hashtable indexByKey(DiffContentHelper keyProvider, List list) {
        Hashtable index = new Hashtable();
        for (int i = 0; i < list.size(); i++) {
            index.put(keyProvider.getKey(list.get(i)), list.get(i));
        }
        return index;
    }
}
