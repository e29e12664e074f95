/*
 * Base for binders that fill one cell of a row from an OrderItem. bindCell either writes the
 * column label from labelRes, or applies the row's color override and then delegates to the
 * subclass's bindView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fenvetro.mobtr.api.DecimalValue;

public abstract class CellBinder {

    protected final int labelRes;

    CellBinder(int labelRes) {
        this.labelRes = labelRes;
    }

    protected static TextView asTextView(View cellView) {
        return (TextView) cellView;
    }

    public int getLabelRes() {
        return labelRes;
    }

    public void bindCell(OrderItem item, View view, int index) {
        // a negative index binds the column label
        if (index < 0)
            bindText(item, view);
        else {
            // getPadding carries a resolved color, where 0 means no override, and only a TextView
            // can take it.
            if (item.getPadding() != 0 && view instanceof TextView)
                asTextView(view).setTextColor(item.getPadding());
            bindView(item, view);
        }
    }

    public Comparable getSortValue(OrderItem item) {
        return Long.MIN_VALUE;
    }

    protected abstract void bindView(OrderItem item, View view);

    private boolean isValidValue(long value) {
        return !DecimalValue.isInfinite(value) && !DecimalValue.isZero(value);
    }

    /**
     * Infinite or zero values sort as Long.MIN_VALUE converted to a double, which places them at
     * the low end of an ascending sort.
     */
    protected Comparable toSortKey(long value) {
        return isValidValue(value) ? DecimalValue.toDouble(value) : (double) Long.MIN_VALUE;
    }

    protected void bindText(OrderItem item, View view) {
        asTextView(view).setText(item.getContext().getString(labelRes));
    }

}
