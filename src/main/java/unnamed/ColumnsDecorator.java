/*
 * Gives every row of a RecyclerView decoration one divider style: the same Paint, coloured from
 * the theme's tableDividerColor and as thick as divider_height, and the same
 * dividerHorizontalSpacing inset for both offset and spacing. Only whether a row gets spacing
 * varies, by its position against the adapter's current item count.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.util.ResourceUtils;

/**
 * Dividers of the column setup list: a table-divider line between rows, inset on both sides, none
 * after the last column.
 */
public class ColumnsDecorator implements BaseDecoration.LineProvider, RecyclerSpacingProvider, BaseDecoration.SpacingCallback {
    private final RecyclerView.Adapter<?> adapter;
    private final Paint paint = new Paint();
    private final int inset;

    public ColumnsDecorator(Context context, RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        // Inset, colour and width are read once here, so a different theme needs a new decorator.
        inset = context.getResources().getDimensionPixelSize(R.dimen.dividerHorizontalSpacing);
        paint.setColor(ResourceUtils.getThemeColor(context, R.attr.tableDividerColor));
        paint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.divider_height));
    }

    @Override
    public Paint getPaint(int position, RecyclerView parent) {
        return paint;
    }

    @Override
    public int getItemOffset(int position, RecyclerView parent) {
        return inset;
    }

    @Override
    public int getItemSpacing(int position, RecyclerView parent) {
        return inset;
    }

    @Override
    public boolean hasSpacing(int position, RecyclerView parent) {
        // Checked against the live count on each call: with 5 items positions 0 to 3 get spacing
        // and 4 does not, and after an insert the former last row gains its divider.
        return position < adapter.getItemCount() - 1;
    }
}
