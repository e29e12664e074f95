/*
 * An Android SectionIndexer that also exposes its items as a List.
 */
package unnamed;

import android.widget.SectionIndexer;

import java.util.List;

public interface SectionedList<T> extends SectionIndexer {

    List<T> getItems();

}
