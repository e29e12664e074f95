/*
 * Drives an IPO order editor. It holds the chosen instrument and bid type, rebuilds the order
 * container whenever either changes, and pushes a validation request built from the settings and
 * the order's state into the attached IpoIssueOrderItem. As that item's listener it takes server
 * responses in dataChanged, which update the bid type list, the order params and the settings.
 * Registered listeners hear about bid type lists, completeness and the ready flag, and
 * itemsBridge, built on this model, stays registered on the current container only.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

/**
 * active holds completeness and fires onReadyChanged; ready is set by rebuilds and data, and fires
 * onActiveChanged.
 */
public class IpoOrderEditorModel implements IpoOrderModel, LiveObjectStateListener, OrderRequestSource {
    private final IndexLookup env;
    private final TextFormatter text;
    private IpoIssueOrderItem view;
    /**
     * Built with this model. getSettings returns this same instance, and getParamsSource reads
     * from it on every call.
     */
    private final SettingsStore settingsStore = new SettingsStore(this);
    /**
     * Starts as Instrument2.DEFAULT_INSTANCE, whose symbol the constructor's first container uses.
     */
    private Instrument2 range = Instrument2.DEFAULT_INSTANCE;
    /**
     * The last bid type list from the server; it starts empty and is replaced only by a response
     * with a different list.
     */
    private ElementList data = ElementList.EMPTY_LIST;
    private IpoOrder items;
    /**
     * Starts UNDEFINED, so every rebuild gives an EmptyItemContainer until another bid type is
     * set.
     */
    private IPOBidTypeEnum kind = IPOBidTypeEnum.UNDEFINED;
    private ArrayFilterList listeners = new ArrayFilterList();
    private final ChartItemBridge itemsBridge = new ChartItemBridge(this);
    /**
     * Starts false, so a container that is complete from the start fires onReadyChanged on the
     * first updateComplete.
     */
    private boolean active;
    /**
     * Starts true, so the setActive(true) at the end of a rebuild fires onActiveChanged only after
     * a dataChanged has set it false.
     */
    private boolean ready = true;

    /**
     * Starts with an EmptyItemContainer for the default range's symbol.
     */
    public IpoOrderEditorModel(IndexLookup env, TextFormatter text) {
        this.env = env;
        // A null text formatter is rejected with IllegalStateException.
        if (text == null) {
            throw new IllegalStateException("String provider can't be null");
        }
        this.text = text;
        // Built directly rather than through rebuildItems, so no listener hears of it, no view is
        // pushed and both flags stay unchanged.
        this.items = new EmptyItemContainer(this.range.getSymbol());
    }

    public void setView(IpoIssueOrderItem model) {
        // Detaches from the previous view before attaching the new one; null just clears it.
        if (this.view != null) {
            this.view.removeListener(this);
        }
        this.view = model;
        if (model != null) {
            model.addListener(this);
        }
        // Pushes the current state into the new view at once instead of waiting for the next
        // rebuild.
        this.pushView();
    }

    @Override
    public boolean addListener(ChartStateListener l) {
        // A repeated add returns false, so each listener is notified only once per event.
        if (this.listeners.contains(l)) {
            return false;
        }
        this.listeners.add(l);
        return true;
    }

    @Override
    public void removeListener(ChartStateListener l) {
        this.listeners.remove(l);
    }

    @Override
    public IpoOrder getOrder() {
        return this.items;
    }

    @Override
    public SettingsState getSettings() {
        return this.settingsStore;
    }

    /** Issue-order params: the chosen payment type and user. */
    @Override
    public ParamsSource getParamsSource() {
        // The method reference is made now but runs later, so each call reads the store's settings
        // at that moment.
        return this.settingsStore::toSettings;
    }

    /** Issue-order template: the current order's state. */
    @Override
    public TemplateSource getTemplateSource() {
        // The lambda reads the items field when called, so after a rebuild it gives the new
        // container's state.
        return () -> this.items.toState();
    }

    /**
     * The record must be an IssueOrderResponse, or the cast throws.
     */
    @Override
    public void dataChanged(LiveObject model) {
        OrderValidationDetails3 dto = ((IssueOrderResponse)model.getRecord()).getValidationDetails();
        // Data listeners run before items and settings are updated.
        if (!this.data.equals(dto.getBidTypes())) {
            // Reached only for a list unequal to the stored one; an equal list from a new response
            // leaves data as it is and notifies nobody.
            this.data = dto.getBidTypes();
            for (int i = 0; i < this.listeners.size(); ++i) {
                ((ChartStateListener) this.listeners.get(i)).onDataChanged(this);
            }
        }
        // Items must take the new params before settings apply, because setXScale pushes the view
        // from the current items.
        this.items.applyState(dto.getParams());
        this.settingsStore.applySettings(dto);
        // Completeness is checked only after the params and settings are applied, so it judges the
        // container as the server left it.
        this.updateComplete();
        // After server data the ready flag is false; rebuildItems sets it to true.
        this.setActive(false);
    }

    @Override
    public void becomeInactive(LiveObject model) {
    }

    @Override
    public void becomeNotUpToDate(LiveObject model) {
    }

    @Override
    public void becomeUpToDate(LiveObject model) {
    }

    /**
     * Does nothing while no view is attached.
     */
    void pushView() {
        if (this.view == null) {
            return;
        }
        IpoIssueOrderItem model = this.view;
        model.setSide(IssueOrderRequestType.VALIDATE);
        model.setStatus(this.settingsStore.toSettings());
        model.setLayout(this.items.toState());
        // The version is set last, after the side, status and layout.
        model.setVersion(model.copyVersion());
    }

    @Override
    public Instrument2 getInstrument() {
        return this.range;
    }

    /**
     * Rebuilds the items on every call, even for the same range.
     */
    @Override
    public void setInstrument(Instrument2 range) {
        // Stored before the rebuild, which builds the new container from this range.
        this.range = range;
        this.rebuildItems();
        this.pushView();
    }

    @Override
    public ElementList getBidTypes() {
        return this.data;
    }

    @Override
    public void setBidType(IPOBidTypeEnum kind) {
        // Rebuilds only when the kind actually changes.
        if (!this.kind.equals(kind)) {
            this.kind = kind;
            this.rebuildItems();
            this.pushView();
        }
    }

    @Override
    public IPOBidTypeEnum getBidType() {
        return this.kind;
    }

    private void rebuildItems() {
        IpoOrder newItems;
        // MULTIPLE_PRICE and single kinds get the bridge; an UNDEFINED kind gets an
        // EmptyItemContainer with no listener.
        if (IPOBidTypeEnum.MULTIPLE_PRICE.equals(this.kind)) {
            newItems = new IpoMultiOrder(this.range, this.env, this.text);
            ((IpoMultiOrder)newItems).addListener(this.itemsBridge);
        } else if (IPOBidTypeEnum.UNDEFINED.equals(this.kind)) {
            newItems = new EmptyItemContainer(this.range.getSymbol());
        } else {
            // Any kind other than MULTIPLE_PRICE and UNDEFINED builds a single OrderModel for that
            // very kind.
            newItems = new OrderModel(this.kind, this.range, this.env, this.text);
            ((OrderModel)newItems).addListener(this.itemsBridge);
        }
        // The old container loses the bridge only after the new one has it.
        if (this.items != null) {
            // Only OrderModel and IpoMultiOrder ever get the bridge, so an EmptyItemContainer
            // needs no removal.
            if (this.items instanceof OrderModel) {
                ((OrderModel)this.items).removeListener(this.itemsBridge);
            } else if (this.items instanceof IpoMultiOrder) {
                ((IpoMultiOrder)this.items).removeListener(this.itemsBridge);
            }
        }
        this.items = newItems;
        // Completeness is recomputed against the new container before the ready flag is raised.
        this.updateComplete();
        this.setActive(true);
    }

    void updateComplete() {
        boolean complete = this.items.isComplete();
        // Notifies only on a change: a container going from incomplete to complete fires
        // onReadyChanged once, and a rebuild with the same completeness fires nothing.
        if (this.active != complete) {
            this.active = complete;
            for (int i = 0; i < this.listeners.size(); ++i) {
                ((ChartStateListener) this.listeners.get(i)).onReadyChanged(this);
            }
        }
    }

    private void setActive(boolean ready) {
        // Notifies only on a change, so two rebuilds in a row without a dataChanged between them
        // fire onActiveChanged at most once.
        if (this.ready != ready) {
            this.ready = ready;
            for (int i = 0; i < this.listeners.size(); ++i) {
                ((ChartStateListener) this.listeners.get(i)).onActiveChanged(this);
            }
        }
    }
}
