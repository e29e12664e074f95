/*
 * Answers every OrderViewHolderFactory request with one holder built by the subclass and one
 * shared layout, and keeps three mode flags that callers set through the PreferencesData setters.
 * Each of the nine create methods passes its arguments unchanged to createViewHolder, and each of
 * the nine layout getters returns getLayout(), so a subclass changes every entry type at once by
 * overriding those two. The flags start false, and subclasses read them back only through the
 * protected getters, seeing whatever value was set last.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.order.editor.GedikGenericOrderViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.GenericOrderViewHolder;

/**
 * Base of the brand's order view factories: every entry type gets the holder createViewHolder
 * builds, in the mode (stock or not, session order) the preferences view set from the current
 * order.
 */
public abstract class OrderViewFactoryBase implements OrderViewHolderFactory, PreferencesData {
    /**
     * Fixed at construction and handed to subclasses through getFormatter; the base class itself
     * never formats anything.
     */
    private final FormattingApi formatter;
    /**
     * Set through setStocksOrderEntry but read back through isStockMode, so look for both names
     * when tracing this flag.
     */
    private boolean stocksOrderEntry;
    private boolean sessionOrder;
    private boolean firstSessionSelected;

    protected OrderViewFactoryBase(FormattingApi formatter) {
        this.formatter = formatter;
    }

    /**
     * The single hook that all nine entry-type methods go through. Its return type is the raw
     * holder type, which the overrides pass on as GenericOrderViewHolder<?, ?>.
     */
    public abstract GenericOrderViewHolder createViewHolder(Context context, View view, Listener listener);

    /**
     * This is separate from the nine entry-type methods, which all go to createViewHolder, so a
     * caller that needs this holder must call it directly.
     */
    public abstract GedikGenericOrderViewHolder<?, ?> createGedikViewHolder(Context context, View view, Listener listener);

    protected FormattingApi getFormatter() {
        return formatter;
    }

    protected boolean isStockMode() {
        return stocksOrderEntry;
    }

    protected boolean isSessionOrder() {
        return sessionOrder;
    }

    protected boolean isFirstSessionSelected() {
        return firstSessionSelected;
    }

    @Override
    public void setStocksOrderEntry(boolean stocksOrderEntry) {
        this.stocksOrderEntry = stocksOrderEntry;
    }

    @Override
    public void setSessionOrder(boolean sessionOrder) {
        this.sessionOrder = sessionOrder;
    }

    @Override
    public void setFirstSessionSelected(boolean firstSessionSelected) {
        this.firstSessionSelected = firstSessionSelected;
    }

    /**
     * This method and the eight below it do not pass on which entry type was asked for. A holder
     * from createViewHolder therefore cannot tell market from limit or chain through these
     * arguments.
     */
    @Override
    public GenericOrderViewHolder<?, ?> createMarketViewHolder(Context context, View view, Listener listener) {
        return createViewHolder(context, view, listener);
    }

    @Override
    public GenericOrderViewHolder<?, ?> createLimitViewHolder(Context context, View view, Listener listener) {
        return createViewHolder(context, view, listener);
    }

    @Override
    public GenericOrderViewHolder<?, ?> createStopViewHolder(Context context, View view, Listener listener) {
        return createViewHolder(context, view, listener);
    }

    @Override
    public GenericOrderViewHolder<?, ?> createTakeProfitViewHolder(Context context, View view, Listener listener) {
        return createViewHolder(context, view, listener);
    }

    @Override
    public GenericOrderViewHolder<?, ?> createStopLossViewHolder(Context context, View view, Listener listener) {
        return createViewHolder(context, view, listener);
    }

    @Override
    public GenericOrderViewHolder<?, ?> createOcoViewHolder(Context context, View view, Listener listener) {
        return createViewHolder(context, view, listener);
    }

    @Override
    public GenericOrderViewHolder<?, ?> createChainViewHolder(Context context, View view, Listener listener) {
        return createViewHolder(context, view, listener);
    }

    @Override
    public GenericOrderViewHolder<?, ?> createMutualFundsMarketViewHolder(Context context, View view, Listener listener) {
        return createViewHolder(context, view, listener);
    }

    @Override
    public GenericOrderViewHolder<?, ?> createDefaultViewHolder(Context context, View view, Listener listener) {
        return createViewHolder(context, view, listener);
    }

    /**
     * Every entry type shows the same composite holder, so every type inflates the one layout
     * holding the views of its children.
     */
    protected int getLayout() {
        return AppResources.layout.order_editor_content;
    }

    /**
     * If a subclass overrides getLayout, the change reaches all nine types. If it overrides one of
     * these getters, only that type changes.
     */
    @Override
    public int getMarketLayout() {
        return getLayout();
    }

    @Override
    public int getLimitLayout() {
        return getLayout();
    }

    @Override
    public int getStopLayout() {
        return getLayout();
    }

    @Override
    public int getTakeProfitLayout() {
        return getLayout();
    }

    @Override
    public int getStopLossLayout() {
        return getLayout();
    }

    @Override
    public int getOcoLayout() {
        return getLayout();
    }

    @Override
    public int getChainLayout() {
        return getLayout();
    }

    @Override
    public int getMutualFundsMarketLayout() {
        return getLayout();
    }

    @Override
    public int getDefaultLayout() {
        return getLayout();
    }
}
