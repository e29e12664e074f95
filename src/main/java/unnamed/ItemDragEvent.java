/*
 * An event carrying the list row to drag; accept dispatches it to the visitor's overload for this
 * type.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks to start dragging a list row.
 */
public class ItemDragEvent extends Event {

    private final RecyclerView.ViewHolder viewHolder;

    public ItemDragEvent(Object source, RecyclerView.ViewHolder viewHolder) {
        super(source);
        this.viewHolder = viewHolder;
    }

    public RecyclerView.ViewHolder getViewHolder() {
        return viewHolder;
    }

    @Override
    public boolean accept(Visitor visitor) {
        // Returns the visitor's answer unchanged.
        return visitor.visit(this);
    }
}
