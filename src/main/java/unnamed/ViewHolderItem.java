/*
 * An event that carries one RecyclerView view holder and passes itself to a Visitor through
 * accept, returning whatever the visitor's visit returns.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** An event that carries a view holder. */
public class ViewHolderItem extends Event {
  private RecyclerView.ViewHolder viewHolder;

  public ViewHolderItem(Object source, RecyclerView.ViewHolder viewHolder) {
    super(source);
    this.viewHolder = viewHolder;
  }

  public RecyclerView.ViewHolder getViewHolder() {
    return viewHolder;
  }

  @Override
  public boolean accept(Visitor visitor) {
    return visitor.visit(this);
  }

}
