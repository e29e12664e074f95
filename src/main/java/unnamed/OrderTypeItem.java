/*
 * Pairs an order entry type with the label shown for it.
 */
package unnamed;

import android.content.Context;

import com.fenvetro.mobtr.api.ElementList;

import java.util.ArrayList;
import java.util.List;

public class OrderTypeItem {
    private final String label;
    private final OrderEntryTypeDetails orderType;

    public OrderTypeItem(String label, OrderEntryTypeDetails orderType) {
        this.label = label;
        this.orderType = orderType;
    }

    public String getLabel() {
        return label;
    }

    public OrderEntryTypeDetails getOrderType() {
        return orderType;
    }

    /**
     * Labels come from the given Instrument, and each element of types is cast to
     * OrderEntryTypeDetails. Types whose resource id is not positive, such as the -1 fallback, are
     * left out, so the list can be shorter than types.
     */
    public static List<OrderTypeItem> buildItems(ElementList types, Context context, Instrument instrumet) {
        List<OrderTypeItem> result = new ArrayList<OrderTypeItem>(types.size());
        for (OrderEntryTypeDetails type : (Iterable<OrderEntryTypeDetails>) types) {
            int stringId = instrumet.resolveTypeResId(type);
            if (stringId > 0) {
                result.add(new OrderTypeItem(context.getResources().getString(stringId), type));
            }
        }
        return result;
    }

    /**
     * Equality and hash use only the entry type, so items with different labels but the same type
     * are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OrderTypeItem)) return false;

        OrderTypeItem item = (OrderTypeItem) o;
        return orderType.equals(item.orderType);
    }

    @Override
    public int hashCode() {
        return orderType.hashCode();
    }

}
