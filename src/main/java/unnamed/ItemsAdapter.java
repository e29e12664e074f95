/*
 * A base adapter that keeps a SectionedList as its data and leaves binding to subclasses through a
 * ViewHolderBase overload. Holder creation is also left to subclasses. The item count is the size
 * of the list's items.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Recycler adapter over a list of items whose rows are ViewHolderBase holders; setting the items
 * redraws the whole list.
 */
public abstract class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final Listener listener;
    private final LayoutInflater inflater;
    /**
     * Starts over an empty list wrapped in an IpoListContainer, until setItems replaces it.
     */
    private SectionedList dataSource = new IpoListContainer(new ArrayList());

    public ItemsAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        // Made once from the constructor's context for subclasses to inflate rows with.
        this.inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    public Listener getListener() {
        return listener;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public SectionedList getDataSource() {
        return dataSource;
    }

    public void setItems(SectionedList items) {
        dataSource = items;
        notifyDataSetChanged();
    }

    protected abstract void onBindViewHolder(ViewHolderBase holder, int position);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast throws ClassCastException if a subclass creates holders that are not
        // ViewHolderBase.
        onBindViewHolder((ViewHolderBase) holder, position);
    }

    @Override
    public int getItemCount() {
        return dataSource.getItems().size();
    }
}
