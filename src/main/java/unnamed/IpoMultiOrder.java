/*
 * Keeps a bounded list of OrderModel items and reports changes to ItemListListener observers.
 * applyState is the main entry: it takes the limit and per-item parameters from a
 * MultiOrderValidationParams, resizes the list to match, hands each item its parameters, then
 * rechecks validity and disables the order. While an item is in the list it carries the shared
 * ItemListForwarder, so its readiness feeds updateValidity. toState serializes the items in list
 * order under the owner's symbol.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;
import java.util.List;

public class IpoMultiOrder implements IpoOrder {
    private final Instrument2 owner;
    private final IndexLookup env;
    private final TextFormatter text;
    private final List<OrderModel> items = new ArrayFilterList();
    private final ArrayFilterList listeners = new ArrayFilterList();
    /**
     * One forwarder is shared by all items and is detached from each item as it leaves the list.
     */
    private final ItemListForwarder itemForwarder = new ItemListForwarder(this);
    private boolean enabled = true;
    /**
     * Starts at 0, so no item can be added until applyState sets a limit.
     */
    private int limit;
    private int selectIndex;
    /**
     * Last validity reported to listeners; it starts false, so a first empty state fires nothing.
     */
    private boolean valid;

    public IpoMultiOrder(Instrument2 owner, IndexLookup env, TextFormatter text) {
        this.owner = owner;
        this.env = env;
        this.text = text;
    }

    /**
     * For a listener already registered, returns false and changes nothing.
     */
    public boolean addListener(ItemListListener l) {
        if (this.listeners.contains(l)) {
            return false;
        }
        this.listeners.add(l);
        return true;
    }

    public void removeListener(ItemListListener l) {
        this.listeners.remove(l);
    }

    @Override
    public OrderTemplate2 toState() {
        MultiOrderTemplate command = new MultiOrderTemplate();
        command.setDefaultSymbol(this.owner.getSymbol());
        command.setOrderTemplates(this.collectItemStates());
        return command;
    }

    private ElementList collectItemStates() {
        ElementList list = new ElementList();
        for (OrderModel item : this.items) {
            list.add(item.toState());
        }
        return list;
    }

    public ArrayFilterList getItems() {
        return new ArrayFilterList(this.items);
    }

    /**
     * A full list rejects the item. Otherwise the forwarder is attached before insertion, and
     * onItemsChanged fires after it.
     */
    public boolean addItem(OrderModel item) {
        if (this.items.size() < this.limit) {
            item.addListener(this.itemForwarder);
            this.items.add(item);
            this.notifyItemsChanged();
            return true;
        }
        return false;
    }

    public boolean addNewItem() {
        if (this.items.size() < this.limit) {
            // New items always use the multiple-price bid type and share this order's instrument,
            // lookup and formatter.
            return this.addItem(new OrderModel(IPOBidTypeEnum.MULTIPLE_PRICE, this.owner, this.env, this.text));
        }
        return false;
    }

    public void removeItemAt(int index) {
        // Only the upper bound is checked, so an index at or past the end does nothing.
        if (index < this.items.size()) {
            this.items.remove(index).removeListener(this.itemForwarder);
            this.notifyItemsChanged();
        }
    }

    public int getCount() {
        return this.items.size();
    }

    public int getLimit() {
        return this.limit;
    }

    public int getSelectIndex() {
        return this.selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        // Stored without any range check.
        this.selectIndex = selectIndex;
    }

    public OrderModel getItem(int index) {
        return this.items.get(index);
    }

    @Override
    public boolean isComplete() {
        // An empty list counts as incomplete.
        if (this.items.isEmpty()) {
            return false;
        }
        for (OrderModel item : this.items) {
            if (item.isComplete()) continue;
            return false;
        }
        return true;
    }

    @Override
    public void applyState(OrderValidationParams2 state) {
        // Any other state type throws ClassCastException.
        MultiOrderValidationParams multiState = (MultiOrderValidationParams)state;
        // Set before resizing because addNewItem checks the limit.
        if (this.limit != multiState.getMaxOrderCount()) {
            this.limit = multiState.getMaxOrderCount();
            this.notifyLimitChanged();
        }
        // Each add or removal fires onItemsChanged, so going from 1 to 4 items notifies three
        // times. Removals drop items from the end.
        while (this.items.size() < multiState.getOrderParams().size()) {
            this.addNewItem();
        }
        while (this.items.size() > multiState.getOrderParams().size()) {
            this.removeItemAt(this.items.size() - 1);
        }
        // Parameters go by position: item k gets entry k.
        for (int k = 0; k < multiState.getOrderParams().size(); ++k) {
            OrderValidationParams2 itemState = (OrderValidationParams2) multiState.getOrderParams().get(k);
            this.items.get(k).applyState(itemState);
        }
        // Validity is rechecked only after every item has its state. onEnabledChanged fires only
        // on the first call, since enabled starts true.
        this.updateValidity();
        this.setEnabled(false);
    }

    private void notifyItemsChanged() {
        for (int i = 0; i < this.listeners.size(); ++i) {
            ((ItemListListener) this.listeners.get(i)).onItemsChanged(this);
        }
    }

    void notifyLimitChanged() {
        for (int i = 0; i < this.listeners.size(); ++i) {
            ((ItemListListener) this.listeners.get(i)).onLimitChanged(this);
        }
    }

    private void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            for (int i = 0; i < this.listeners.size(); ++i) {
                ((ItemListListener) this.listeners.get(i)).onEnabledChanged(this);
            }
        }
    }

    void updateValidity() {
        boolean complete = this.isComplete();
        if (this.valid != complete) {
            this.valid = complete;
            for (int i = 0; i < this.listeners.size(); ++i) {
                ((ItemListListener) this.listeners.get(i)).onValidityChanged(this);
            }
        }
    }
}
