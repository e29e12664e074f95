/*
 * Shows a flat RecyclerView list of ListItems in which group headers expand in place. Expanding
 * inserts a group's children right after its header, and collapsing removes them again.
 * groupPositions maps each group's index to its current list position and is shifted on every
 * change, so a header click, which carries only the index, finds the right row. Holders report
 * clicks back to handle, which toggles groups on ItemClickEvent and passes other events to the
 * selector bus that the constructor's click dispatcher listens on. setItems must run before any
 * toggle or header bind.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

import unnamed.BaseVisitor;
import unnamed.EventBus;
import unnamed.Dispatcher;
import unnamed.ExpandableGroup;
import unnamed.ExpansionEvent;
import unnamed.ListItem;
import unnamed.Listener;
import unnamed.ViewHolderBase;
import unnamed.Visitable;
import unnamed.Visitor;

/**
 * Grouped adapter for bi-level grouping (i.e. parent and children).
 * Used in combination with {@link GroupViewHolder} as expandable group headers,
 * and with expandable group item as top-level item.
 * Uses {@link ListItem} list all together.
 *
 * @param <CVH> the view holder class of child-level items
 * @param <GVH> the view holder class of group-level items
 */
public abstract class GroupedAdapter<PVH extends ViewHolderBase, CVH extends ViewHolderBase, GVH extends GroupedAdapter.GroupViewHolder> extends RecyclerView.Adapter implements Listener {

    private final Context context;
    private LayoutInflater inflater;

    /**
     * The list actually displayed; children of collapsed groups are absent from it.
     */
    private LinkedList<ListItem> items;
    /**
     * groupPositions[i] is the list position of the i-th ExpandableGroup; it is null until
     * setItems runs.
     */
    private int[] groupPositions;

    private Dispatcher selector = new EventBus();

    @Override
    public final int getItemViewType(int position) {
        ListItem item = items.get(position);
        if (item instanceof ExpandableGroup) {
            return 0;
        }
        else if (item.isChild()) {
            return item.isLeaf() ? 3 : 1;
        } else {
            return 2;
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolderBase) holder, position);
    }

    /**
     * Create grouped items adapter
     *
     * @param context         the context, used for inflating
     * @param clickDispatcher click dispatcher
     */
    public GroupedAdapter(Context context, Listener clickDispatcher) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = new LinkedList<ListItem>();
        selector.register(clickDispatcher);
    }

    /**
     * Returns the new expanded state, which the click handler passes to the header's setExpanded.
     */
    public boolean toggleGroup(int groupIndex) {
        int groupPosition = groupPositions[groupIndex];
        ExpandableGroup group = (ExpandableGroup) items.get(groupPosition);
        if (group.isExpanded()) {
            collapseGroup(group, groupPosition, groupIndex);
            return false;
        } else {
            expandGroup(group, groupPosition, groupIndex);
            return true;
        }
    }

    private void expandGroup(ExpandableGroup group, int groupPosition, int groupIndex) {
        int childrenStartPosition = groupPosition + 1;
        int childrenCount = group.getChildren().size();

        group.setExpanded(true);
        items.addAll(childrenStartPosition, group.getChildren());

        // Only later groups move, and only by the child count. For example, positions [0, 3, 5]
        // become [0, 5, 7] after expanding group 0 with two children.
        shiftGroupPositions(groupIndex, childrenCount);
        notifyItemRangeInserted(childrenStartPosition, childrenCount);

        // Only expanding sends an ExpansionEvent, carrying the header's position, to the
        // selector's listeners.
        selector.dispatch(new ExpansionEvent(this, groupPosition));
    }

    public final ViewHolderBase createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
        case 0:
            // Every holder gets the adapter as its listener, so its events reach handle.
            return createHeaderViewHolder(context, (ViewGroup) inflater.inflate(getHeaderLayoutId(), parent, false), this);
        case 1:
            return createChildViewHolder(context, (ViewGroup) inflater.inflate(getChildLayoutId(), parent, false), this);
        case 2:
            return createParentViewHolder(context, (ViewGroup) inflater.inflate(getParentLayoutId(), parent, false), this);
        case 3:
            return createLeafViewHolder(context, (ViewGroup) inflater.inflate(getLeafLayoutId(), parent, false), this);
        default:
            throw new IllegalArgumentException("viewType");
        }
    }

    private void collapseGroup(ExpandableGroup group, int groupPosition, int groupIndex) {
        int childrenStartPosition = groupPosition + 1;
        int childrenCount = group.getChildren().size();

        group.setExpanded(false);
        shiftGroupPositions(groupIndex, -childrenCount);
        // Removes exactly the child rows that follow the header, which are present because the
        // group was expanded.
        items.subList(childrenStartPosition, childrenStartPosition + group.getChildren().size()).clear();

        notifyItemRangeRemoved(childrenStartPosition, group.getChildren().size());
    }

    private void shiftGroupPositions(int groupIndex, int shiftCount) {
        // Starts after groupIndex because groups before it keep their positions.
        for (int i = groupIndex + 1; i < groupPositions.length; i++) {
            groupPositions[i] += shiftCount;
        }
    }

    /**
     * @return item layout id for {@code ParentViewHolder}.
     */
    protected abstract int getParentLayoutId();

    /**
     * @return item layout id for {@code HeaderViewHolder}.
     * This is for group header item. Adapter expects that {@code HeaderViewHolder} implements {@link GroupViewHolder}.
     */
    protected abstract int getHeaderLayoutId();

    /**
     * @return item layout id for {@code ChildViewHolder}.
     */
    protected abstract int getChildLayoutId();

    /**
     * @return item layout id for {@code LeafViewHolder}.
     */
    protected abstract int getLeafLayoutId();

    public void setItems(List<? extends ListItem> items) {
        this.items.clear();
        this.items.addAll(items);
        int groupsCount = 0;
        // Two passes: the first counts groups to size the array, the second records their
        // positions in list order.
        for (Object item : items) {
            if (item instanceof ExpandableGroup) {
                groupsCount++;
            }
        }

        groupPositions = new int[groupsCount];

        groupsCount = 0;
        int i = 0;
        while (i < items.size()) {
            if (items.get(i) instanceof ExpandableGroup) {
                groupPositions[groupsCount] = i;
                groupsCount++;
            }
            i++;
        }

        notifyDataSetChanged();
    }

    public final void bindItem(ViewHolderBase viewHolderBase, int position) {
        ListItem item = items.get(position);
        // Leaf and non-leaf children both go to bindChildViewHolder. After the type-specific hook,
        // the holder's own bind always runs with the item.
        switch (getItemViewType(position)) {
        case 0:
            //noinspection unchecked
            bindGroupViewHolder((GVH) (GroupViewHolder) viewHolderBase, item, position);
            break;
        case 1:
            //noinspection unchecked
            bindChildViewHolder((CVH) viewHolderBase, item, position);
            break;
        case 2:
            //noinspection unchecked
            bindParentViewHolder((PVH) viewHolderBase, item, position);
            break;
        case 3:
            //noinspection unchecked
            bindChildViewHolder((CVH) viewHolderBase, item, position);
            break;
        }
        viewHolderBase.bind(items.get(position));
    }

    protected abstract CVH createLeafViewHolder(Context context, ViewGroup itemView, Listener handler);

    protected abstract PVH createParentViewHolder(Context context, ViewGroup itemView, Listener handler);

    protected abstract CVH createChildViewHolder(Context context, ViewGroup itemView, Listener handler);

    protected abstract GVH createHeaderViewHolder(Context context, ViewGroup itemView, Listener handler);

    protected void bindChildViewHolder(CVH holder, Object item, int position) {
    }

    protected void bindParentViewHolder(PVH holder, Object item, int position) {
    }

    protected void bindGroupViewHolder(GVH holder, Object item, int position) {
        // The header is bound with its group index rather than its position, because the index
        // stays fixed while expansions shift positions.
        holder.bindHeader(findGroupIndex(position));
    }

    /**
     * Linear search; throws IllegalArgumentException when no group sits at the given position.
     */
    private int findGroupIndex(int position) {
        for (int i = 0; i < groupPositions.length; i++) {
            if (groupPositions[i] == position) {
                return i;
            }
        }
        throw new IllegalArgumentException("Group not found at " + position);
    }

    @Override public final int getItemCount() {
        return items.size();
    }

    @Override public boolean handle(Visitable event) {
        // Group clicks are consumed here; any other event is forwarded to the selector, and its
        // result is returned.
        return event.accept(clickListener) || selector.dispatch(null, event);
    }

    private final Visitor clickListener = new BaseVisitor() {
        @Override public boolean visit(ItemClickEvent event) {
            // Toggles the group and tells the clicked header its new state.
            event.getHolder().setExpanded(toggleGroup(event.getGroupIndex()));
            return true;
        }
    };

    public Dispatcher getSelector() {
        return selector;
    }

    public void selectItem(ListItem item) {
        // Clears the flag only on items currently in the list, so children of collapsed groups
        // keep theirs. It then redraws the whole list.
        for (ListItem listItem : items) {
            listItem.setSelected(false);
        }
        item.setSelected(true);
        notifyDataSetChanged();
    }

    /**
     * View holder for group layout.
     */
    public static abstract class GroupViewHolder<T> extends ViewHolderBase<T> {

        public GroupViewHolder(Context context, View itemView, Listener clickListener) {
            super(context, itemView, clickListener);
        }

        /**
         * Hook for showing the expanded state; it does nothing by default.
         */
        protected void setExpanded(boolean expanded) {

        }

        protected void bindHeader(final int groupIndex) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The captured index stays valid as positions shift. The event goes to the
                    // holder's listener, which is the adapter for holders it created.
                    getListener().handle(new ItemClickEvent(GroupViewHolder.this, groupIndex));
                }
            });
        }

    }
}
