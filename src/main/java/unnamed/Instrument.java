/*
 * Maps order entry types to string resource ids and orders to display titles.
 */
package unnamed;

import android.content.Context;

public interface Instrument {
	int resolveTypeResId(OrderEntryTypeDetails type);
	String getTitle(Context context, OrderTO to);
}
