/*
 * Bridges a NewsFeedModel to one CategoryListener, keeping a SubscriptionState (sorted record set
 * plus token) per FilterKey. Filter setters build a key, and switchKey makes it current, attaches
 * this controller to that key's record set and pushes the key's filter and saved token into the
 * model before requesting an update. dataChanged files each response under the key of the request
 * it answers, and it re-requests while the token moves. The empty flag is recomputed after each
 * change and announced only when it flips. setSource must come before the filter setters, which
 * throw without a source.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

public class CategoryController implements ListUpdateListener, LiveObjectStateListener {

    /**
     * Null until setSource; computeEmpty treats a null source as empty, which keeps
     * requestSubscription from dereferencing it.
     */
    private NewsFeedModel source;
    private CategoryListener listener;
    /**
     * At most one tracked request: requestSubscription replaces it only once it is null or no
     * longer executing, and switchKey or PendingRequestListener set it back to null.
     */
    private SubscriptionRequest pendingRequest;
    private boolean pendingUpdate;
    private boolean loading;
    private final StateStore stateStore = new HashtableStateStore();
    private final FilterKeyBuilder keyBuilder = new FilterKeyBuilder();
    /**
     * Holds the model's available categories, not the selected ones. It is declared before empty
     * because that initializer reads it, and source is still null then, so empty starts true.
     */
    private ElementList categories = ElementList.EMPTY_LIST;
    private boolean empty = computeEmpty();
    private FilterKey currentKey = keyBuilder.emptyKey();
    private final SubscriptionFactory factory;

    public CategoryController(SubscriptionFactory factory) {
        this.factory = factory;
    }

    /**
     * With this factory every requestSubscription returns false, because the created request is
     * null.
     */
    public CategoryController() {
        this(new NullSubscriptionFactory());
    }

    /**
     * Swapping sources detaches and resets the old model, then clears every per-key state, so
     * saved tokens and record sets are dropped while currentKey is kept.
     */
    public void setSource(NewsFeedModel news) {
        NewsFeedModel old = source;

        if (old != null) {
            old.removeListener(this);
            old.reset();
            old.requestUpdate();
        }

        source = news;
        updateCategories(source != null ? source.getResponse().getAvailableCategories() : ElementList.EMPTY_LIST);
        stateStore.clear();

        CategoryListener l = listener;
        if (l != null) {
            l.onItemsReset();
        }

        if (source != null) {
            source.requestUpdate();
            // Recomputed with a notification before the model listener is attached, so the
            // listener learns of a net change.
            refreshEmpty();
            source.addListener(this);
        }

        refreshEmpty();
    }

    /**
     * A new listener is brought up to date with the empty flag, the available categories, a reset
     * when there is content, then any non-default error of the current response. Setting the same
     * listener again sends nothing.
     */
    public void setListener(CategoryListener l) {
        if (listener != l) {
            listener = l;
            notifyEmptyChanged();
            notifyCategories();

            if (!empty) {
                notifyReset();
            }

            applyStatus();
        }
    }

    /**
     * Reads the current key's record set, creating empty state if the key has none yet, for
     * instance after setSource cleared the store.
     */
    public NewsItem getEntry(RowPosition position) {
        return (NewsItem) stateStore.getOrCreate(currentKey).getSubscription().getItemAt(position);
    }

    public int getCount() {
        return stateStore.getOrCreate(currentKey).getSubscription().getRowIndex(0);
    }

    /**
     * The last loading state the source reported.
     */
    public boolean isLoading() {
        return loading;
    }

    public boolean isEmpty() {
        return empty;
    }

    /**
     * Returns false when empty, when feed status is not 0, when the subscription id is empty,
     * while the previous request still executes, or when the factory returns null; otherwise
     * returns what start reports.
     */
    public boolean requestSubscription() {
        if (empty) {
            return false;
        }

        String subId = source.getResponse().getSubscriptionId();
        if (source.getResponse().getFeedStatus() == 0 && !subId.isEmpty()) {
            SubscriptionRequest prev = pendingRequest;
            if (prev == null || !prev.isExecuting()) {
                // One handler serves as both state listener and disconnect callback, and it clears
                // pendingRequest once the request delivers data.
                PendingRequestListener handler = new PendingRequestListener(this);
                pendingRequest = factory.create(handler, handler, subId);
                return pendingRequest == null ? false : pendingRequest.start();
            }
        }

        return false;
    }

    void clearPendingRequest() {
        pendingRequest = null;
    }

    /**
     * Returns the model's selected categories, unlike the available list sent through onItems.
     */
    public ElementList getCategories() {
        NewsFeedModel news = source;
        return news != null ? news.getCategories() : ElementList.EMPTY_LIST;
    }

    public void clearCategories() {
        setCategories(ElementList.EMPTY_LIST);
    }

    /**
     * While the model's request type is UNDEFINED the equality check is skipped, so even an empty
     * list takes effect: keyForCategories gives a PER_CATEGORY key, which differs from the initial
     * UNDEFINED key.
     */
    public void setCategories(ElementList cats) {
        NewsFeedModel news = source;
        if (news == null) {
            throw new IllegalStateException("Can't update categories without LO");
        }

        if (news.getRequestType().equals(NewsRequestType.UNDEFINED)) {
            // allow it
        } else if (CollectionUtils.areEqual(source.getCategories(), cats)) {
            return;
        }

        // Detaches this controller from the outgoing key's record set before switchKey attaches it
        // to the new one.
        stateStore.getOrCreate(currentKey).getSubscription().setListener((ListUpdateListener) null);
        FilterKey key = keyBuilder.keyForCategories(cats);
        switchKey(key);
    }

    /**
     * Wraps the string as an Instrument2 symbol, so it filters by symbol through setSymbols.
     */
    public void setCategory(String category) {
        Instrument2 inst = new Instrument2();
        inst.setSymbol(category);
        setCategoryObject(inst);
    }

    public void setCategoryObject(Instrument2 instrument2) {
        ElementList list = CollectionUtils.listOf(instrument2);
        setSymbols(list);
    }

    /**
     * Unlike setCategories there is no UNDEFINED bypass, so a list equal to the model's
     * instruments does nothing.
     */
    public void setSymbols(ElementList symbols) {
        NewsFeedModel news = source;
        if (news == null) {
            throw new IllegalStateException("Can't update symbols without LO");
        }

        if (CollectionUtils.areEqual(news.getInstruments(), symbols)) {
            return;
        }

        stateStore.getOrCreate(currentKey).getSubscription().setListener((ListUpdateListener) null);
        FilterKey key = keyBuilder.keyForSymbols(symbols);
        switchKey(key);
    }

    /**
     * Changes only the model's query and asks for an update; the key, per-key states and tokens
     * stay as they are.
     */
    public void setSymbolsString(String s) {
        NewsFeedModel news = source;
        if (news == null) {
            throw new IllegalStateException("Can't update categories without LO");
        }

        if (news.getQuery().equals(s)) {
            return;
        }

        source.setQuery(s);
        source.requestUpdate();
        refreshEmpty();
    }

    /**
     * An equal key is a no-op. Any executing request is cancelled, the new key's state is attached
     * and the listener reset, and the model gets the key's kind, categories, symbols and saved
     * token before requestUpdate, so the request carries the new filter. A revisited key resumes
     * from its stored token, while a new key's initial token keeps empty true until dataChanged
     * stores one.
     */
    private void switchKey(FilterKey key) {
        if (key.equals(currentKey)) {
            return;
        }

        SubscriptionRequest prev = pendingRequest;
        if (prev != null && prev.isExecuting()) {
            pendingRequest.cancel();
        }
        pendingRequest = null;
        currentKey = key;

        SubscriptionState state = stateStore.getOrCreate(key);
        state.getSubscription().setListener(this);

        notifyReset();

        source.setRequestType(currentKey.getKind());
        source.setCategories(currentKey.toCategories());
        source.setInstruments(currentKey.toSymbols());
        source.setToken(state.getToken());
        source.requestUpdate();

        refreshEmpty();
    }

    /**
     * Empty when there is no source, the token is empty or "0", the request type is UNDEFINED, or
     * the type is PER_CATEGORY with no available categories; && binds tighter than ||, so the last
     * test needs both parts.
     */
    private boolean computeEmpty() {
        return source == null
                || source.getToken().isEmpty()
                || "0".equals(source.getToken())
                || source.getRequestType() == NewsRequestType.UNDEFINED
                || source.getRequestType() == NewsRequestType.PER_CATEGORY && categories.isEmpty();
    }

    private void refreshEmpty() {
        boolean v = computeEmpty();
        if (empty != v) {
            empty = v;
            notifyEmptyChanged();
        }
    }

    private void notifyReset() {
        CategoryListener l = listener;
        if (l != null) {
            l.onItemsReset();
        }
    }

    /**
     * The empty flag is delivered through onLoadingChanged, the same callback that carries the
     * loading state.
     */
    private void notifyEmptyChanged() {
        CategoryListener l = listener;
        if (l != null) {
            l.onLoadingChanged(empty);
        }
    }

    private void applyStatus() {
        NewsFeedModel news = source;
        if (news != null) {
            ErrorDetails to = news.getResponse().getErrorTO();
            if (!ErrorDetails.DEFAULT.equals(to)) {
                setStatus(to);
            }
        }

    }

    private void setStatus(ErrorDetails to) {
        onError(to);
    }

    private void notifyCategories() {
        CategoryListener l = listener;
        if (l != null) {
            l.onItems(categories);
        }
    }

    private void updateCategories(ElementList newCategories) {
        if (!categories.equals(newCategories)) {
            categories = newCategories;
            notifyCategories();
        }
    }

    /**
     * Events from any model other than the current source are ignored.
     */
    @Override
    public void becomeUpToDate(LiveObject model) {
        if (model == source) {
            if (pendingUpdate) {
                pendingUpdate = false;

                CategoryListener l = listener;
                if (l != null) {
                    l.onUpToDate();
                }
            }

            refreshEmpty();
        }
    }

    @Override
    public void becomeNotUpToDate(LiveObject model) {
        if (model == source) {
            refreshEmpty();
        }
    }

    /**
     * The key comes from the request this response answers, not from currentKey, so a late
     * response for a previous filter updates that filter's stored state.
     */
    @Override
    public void dataChanged(LiveObject model) {
        if (model == source) {
            NewsResponse resp = source.getResponse();
            FilterKey key = keyBuilder.keyFor((NewsRequest) resp.getUpdate());
            SubscriptionState state = stateStore.getOrCreate(key);

            if (!ErrorDetails.DEFAULT.equals(resp.getErrorTO())) {
                state.getSubscription().refresh();
                setStatus(resp.getErrorTO());
            } else {
                updateCategories(resp.getAvailableCategories());

                // A snapshot passes its news list to replaceItems. Otherwise the removed list goes
                // to removeItems and the news list to mergeItems.
                if (resp.isSnapshot()) {
                    state.getSubscription().replaceItems(new ArrayFilterList(resp.getNewsList()));
                } else {
                    state.getSubscription().removeItems(new ArrayFilterList(resp.getRemovedNewsList()));
                    state.getSubscription().mergeItems(new ArrayFilterList(resp.getNewsList()));
                }
            }

            // The token is stored for the key on both paths; setToken throws on a null token.
            state.setToken(resp.getNewToken());

            // Example: model token A and response token B, so the model takes B and asks again; a
            // response that repeats the model's token ends the chain.
            if (!source.getToken().equals(resp.getNewToken())) {
                source.setToken(resp.getNewToken());
                source.requestUpdate();
            }

            refreshEmpty();
        }
    }

    /**
     * Without a listener the handle is cancelled at once.
     */
    @Override
    public void onItemsRemoved(ElementSequence items, Cancellable handle) {
        CategoryListener l = listener;
        if (l != null) {
            l.onItemsRemoved(items, handle);
        } else {
            handle.cancel();
        }
    }

    @Override
    public void onItemsReset() {
        CategoryListener l = listener;
        if (l != null) {
            l.onItemsReset();
        }
    }

    @Override
    public void onItemsAdded(ElementSequence added, ElementSequence changed, Cancellable handle) {
        CategoryListener l = listener;
        if (l != null) {
            l.onItemsAdded(added, changed, handle);
        } else {
            handle.cancel();
        }
    }

    /**
     * The insufficient-permissions code is routed to onPermissionDenied instead of onError.
     */
    @Override
    public void onError(ErrorDetails to) {
        if (listener != null) {
            if ("error_insufficient_permissions".equals(to.getErrorCode())) {
                listener.onPermissionDenied();
            } else {
                listener.onError(to);
            }
        }
    }

    /**
     * The loading state is recorded even with no listener, so isLoading stays current.
     */
    @Override
    public void onLoadingChanged(boolean v) {
        loading = v;
        CategoryListener l = listener;
        if (l != null) {
            l.onLoadingChanged(v);
        }
    }

    @Override
    public void becomeInactive(LiveObject model) {
        // no-op
    }
}
