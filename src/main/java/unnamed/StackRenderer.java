/*
 * Declares the chart column renderer contract and, by default, groups a range's overlay items into
 * stacks by their pixel position; renderColumn is then given the list that buildStacks returns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Draws the order and position stacks in the chart's price column.
 */
public interface StackRenderer {

    void renderColumn(ChartAxis axis, ArrayFilterList stacks, ChartStackState state);

    boolean isVisible();

    /**
     * Built stacks stay valid until the chart's layout or range changes; the view rebuilds them
     * then.
     */
    default boolean isDirty() {
        return true;
    }

    /**
     * Places the range's overlay items (orders, positions) at the height of their price on the
     * axis, top to bottom, and gathers items closer than the layout's distance into one stack.
     */
    default ArrayFilterList buildStacks(ChartRange range, ChartAxis axis, StackLayout layout) {
        final ArrayFilterList stacks = new ArrayFilterList();
        final ChartStackSource source = range.getOverlays();
        // No overlay source or an invalid axis range yields an empty, non-null list.
        if (source == null || !axis.getRange().isValid()) {
            return stacks;
        }
        final List<ChartItemGroup> groups = new ArrayList<>();
        for (int i = 0; i < source.getItemCount(); i++) {
            final ChartItem item = source.getItem(i);
            final int y = axis.getRange().priceToPixel(item.getPrice(), axis.getPrecision());
            // Each item starts as its own group whose top and bottom are both its pixel y.
            groups.add(new ChartItemGroup(item, y, y, Integer.MAX_VALUE, Integer.MAX_VALUE, false));
        }
        Collections.sort(groups, new Comparator<ChartItemGroup>() {
            @Override
            public int compare(ChartItemGroup a, ChartItemGroup b) {
                // Ascending y, so the smaller pixel value comes first.
                return a.getY() - b.getY();
            }
        });
        for (int i = 0; i < groups.size(); ) {
            int j = i + 1;
            // Each item is measured against the one just before it, not against the stack's first
            // item, so a chain can grow past the distance: with distance 20, y values 10, 25 and
            // 40 form one stack spanning 30 pixels, while 10, 25 and 60 split after 25.
            while (j < groups.size() && groups.get(j).getY() - groups.get(j - 1).getY() < layout.getDistance()) {
                j++;
            }
            final int top = groups.get(i).getY();
            final int bottom = groups.get(j - 1).getY();
            // The stack spans from its first to its last item's y, and both pairs of bounds start
            // equal.
            final ChartStack stack = new ChartStack(top, bottom, top, bottom);
            stack.getItems().addAll(groups.subList(i, j));
            stacks.add(stack);
            i = j;
        }
        return stacks;
    }
}
