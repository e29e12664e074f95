/*
 * Shows quote fields for one symbol as a two-column key-value grid. The constructor builds the
 * item tree from getLeftFields and getRightFields and sets it as the layout's adapter. Each field
 * item is keyed by its MarketInfoField. convertUpdate fetches the symbol's details from the
 * multi-quote subscription when a multi-quote response is published. bindData then writes
 * formatted values into items found by key and stores the quote in the shared order editor data
 * holder.
 */
package com.fenvetro.dxmarket.client.ui.feed.tabs.market.info;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.market.info.MarketInfoField;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.DividerMode;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.ItemSize;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Key;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueFinder;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueItem;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueLayout;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValues;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.LinearGroup;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Orientation;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.TextItem;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Visibility;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.mobtr.api.DecimalValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.MultiQuoteDetailsSubscription;
import unnamed.EquityGroup;
import unnamed.FormattingApi;
import unnamed.Listener;
import unnamed.MarketQuote;
import unnamed.MultiQuoteDetailsResponse;
import unnamed.R;
import unnamed.SymbolDetailsResult;

@Deprecated
public class GedikMarketInfoViewHolder extends GenericViewHolder {

    /**
     * Holds the adapter set in the constructor; findField looks items up through it, so values can
     * be set only after setAdapter has run.
     */
    private final KeyValueLayout keyValueLayout;
    private final FormattingApi formatter;
    private final String symbol;

    public GedikMarketInfoViewHolder(Context context,
                                  View parentRootView,
                                  Listener marketItemLeaf,
                                  FormattingApi formatter,
                                  String symbol) {
        super(context, parentRootView, marketItemLeaf);

        // The view with this id is cast to KeyValueLayout, so the layout must hold one under that
        // id.
        keyValueLayout = (KeyValueLayout) parentRootView.findViewById(R.id.market_info_layout);
        this.formatter = formatter;
        this.symbol = symbol;

        // createAdapter calls the overridable field-list getters from the constructor, so
        // overrides must not rely on subclass fields, which are unset at this point.
        keyValueLayout.setAdapter(createAdapter());

        getBindings().getStateViews().setContentView(keyValueLayout);
        getBindings().getStateViews().setProgressView(ViewUtils.findView(parentRootView, R.id.state_progress));
        getBindings().getStateViews().setMessageView((TextView) ViewUtils.findView(parentRootView, R.id.state_message));
    }

    /**
     * The quote is stored in OrderEditorDataHolder before any formatting. Each value is then
     * written by key, and setFieldValue skips any field whose lookup returns null, such as one
     * missing from both column lists.
     */
    public void bindMarketInfo(SymbolDetailsResult detailsTO) {
        MarketQuote quote = detailsTO.getQuote();
        getDxApplication().getDataComponent().get(OrderEditorDataHolder.class).setQuote(quote);
        setFieldValue(MarketInfoField.BID, formatter.formatValue(quote.getBid()));
        setFieldValue(MarketInfoField.ASK, formatter.formatValue(quote.getAsk()));
        setFieldValue(MarketInfoField.CEILING, formatter.formatValue(quote.getHighLimitPrice()));
        setFieldValue(MarketInfoField.FLOOR, formatter.formatValue(quote.getLowLimitPrice()));
        setFieldValue(MarketInfoField.NET_CHANGE, formatter.formatValue(quote.getNetChange()));
        // Day volume comes as a double and is wrapped as DecimalValue for formatShortValue. Day
        // turnover below is passed straight through.
        setFieldValue(MarketInfoField.VOLUME, formatter.formatShortValue(DecimalValue.fromDouble(quote.getDayVolume())));
        setFieldValue(MarketInfoField.HIGH, formatter.formatValue(quote.getDailyHigh()));
        setFieldValue(MarketInfoField.LOW, formatter.formatValue(quote.getDailyLow()));
        // Open and close prices come from the quote's instrument, not from the quote itself.
        setFieldValue(MarketInfoField.OPEN, formatter.formatValue(quote.getInstrument().getOpenPrice()));
        setFieldValue(MarketInfoField.CLOSE, formatter.formatValue(quote.getInstrument().getClosePrice()));
        setFieldValue(MarketInfoField.DAY_TURNOVER, formatter.formatShortValue(quote.getDayTurnover()));
        setFieldValue(MarketInfoField.NET_CHANGE_PERCENTAGE, formatter.formatValue(quote.getPercentChange()));
        setFieldValue(MarketInfoField.YEAR_LOW, formatter.formatValue(quote.getLow52WeekPrice()));
        setFieldValue(MarketInfoField.YEAR_HIGH, formatter.formatValue(quote.getHigh52WeekPrice()));
        setFieldValue(MarketInfoField.WEIGHTED_AVERAGE_PRICE, formatter.formatValue(quote.getVwap()));
        // The equity group is shown only when it is defined. Otherwise the item is hidden and its
        // earlier text is not rebound.
        if (!quote.getInstrument().getEquityGroup().equals(EquityGroup.UNDEFINED)) {
            setFieldVisibility(MarketInfoField.EQUITY_GROUP, Visibility.VISIBLE);
            setFieldValue(MarketInfoField.EQUITY_GROUP, formatter.formatEquityGroup(quote.getInstrument().getEquityGroup()));
        } else {
            setFieldVisibility(MarketInfoField.EQUITY_GROUP, Visibility.GONE);
        }
    }

    @Override
    public void bindData(Object data) {
        // bindMarketInfo reads the quote at once, so data must be a non-null SymbolDetailsResult.
        bindMarketInfo((SymbolDetailsResult)data);
    }

    @Override
    protected Object convertUpdate(Object pubData) {
        return resolveData(pubData);
    }

    /**
     * The published payload only acts as a trigger: its content is not read. The details are
     * looked up for this symbol from the subscription found through the service locator. Any other
     * payload, including null, yields null.
     */
    protected SymbolDetailsResult resolveData(Object pubData){
        if (pubData instanceof MultiQuoteDetailsResponse) {
            return MultiQuoteDetailsSubscription
                    .get(getDxApplication().getServiceLocator())
                    .getDetails(symbol);
        } else {
            return null;
        }
    }

    /**
     * List order sets the top-to-bottom order of the left column; each entry becomes one keyed
     * text item.
     */
    protected List<MarketInfoField> getLeftFields() {
        return Arrays.asList(MarketInfoField.BID, MarketInfoField.OPEN, MarketInfoField.LOW, MarketInfoField.YEAR_LOW,
                MarketInfoField.FLOOR, MarketInfoField.VOLUME, MarketInfoField.NET_CHANGE_PERCENTAGE,
                MarketInfoField.WEIGHTED_AVERAGE_PRICE);
    }

    /**
     * Both lists have eight entries, so each position sits opposite the same position on the left,
     * for example BID with ASK and OPEN with CLOSE.
     */
    protected List<MarketInfoField> getRightFields() {
        return Arrays.asList(MarketInfoField.ASK, MarketInfoField.CLOSE, MarketInfoField.HIGH, MarketInfoField.YEAR_HIGH,
                MarketInfoField.CEILING, MarketInfoField.DAY_TURNOVER, MarketInfoField.NET_CHANGE,
                MarketInfoField.EQUITY_GROUP);
    }

    /**
     * Builds one horizontal group holding the left column, a horizontal spacer with size value 16,
     * and the right column. The group, the spacer and both columns use invalidKey, so only the
     * field items carry real keys for findByKey.
     */
    private KeyValueFinder createAdapter() {
        return new KeyValueFinder(
                buildGroup(
                        buildColumn(getLeftFields()),
                        new ItemSize(Key.invalidKey, Orientation.HORIZONTAL, new KeyValues.Builder()
                                .put(ItemSize.sizeKey, 16)
                                .build()),
                        buildColumn(getRightFields()))
        );
    }

    private KeyValueItem buildGroup(KeyValueItem... children) {
        return new LinearGroup(Key.invalidKey, R.layout.market_info_group, Orientation.HORIZONTAL, DividerMode.NONE,
                KeyValues.EMPTY, children);
    }

    /**
     * Both columns get the same weight of 1.0f and use EXCLUDE_EXCLUDE dividers; the list is
     * presized to the number of fields.
     */
    private KeyValueItem buildColumn(List<MarketInfoField> ids) {
        List<KeyValueItem> children = new ArrayList<>(ids.size());

        for (MarketInfoField field : ids) {
            children.add(buildField(field));
        }

        return new LinearGroup(Key.invalidKey, R.layout.market_info_column,
                Orientation.VERTICAL, DividerMode.EXCLUDE_EXCLUDE,
                new KeyValues.Builder()
                        .put(KeyValueItem.weightKey, 1.0f)
                        .build(),
                children);
    }

    /**
     * The field itself is the item key and its title resource becomes the sub-text; the value text
     * is filled in later by setFieldValue.
     */
    private KeyValueItem buildField(MarketInfoField field) {
        return new TextItem(field, R.layout.market_info_item, new KeyValues.Builder()
                .put(TextItem.subTextKey, getString(field.getTitleRes()))
                .build());
    }

    /**
     * Binds only the text key, so visibility and sub-text set elsewhere stay as they were.
     */
    private void setFieldValue(Key fieldId, String value) {
        KeyValueItem item = findField(fieldId);

        if (item != null) {
            item.bind(new KeyValues.Builder()
                    .put(TextItem.textKey, value)
                    .build());
        }
    }

    /**
     * Binds only the visibility key, leaving the item's text untouched; missing items are ignored.
     */
    private void setFieldVisibility(Key fieldId, Visibility visibility) {
        KeyValueItem item = findField(fieldId);

        if ( item != null ) {
            item.bind( new KeyValues.Builder()
                    .put( TextItem.VISIBILITY_KEY, visibility )
                    .build() );
        }
    }

    private KeyValueItem findField(Key key) {
        return keyValueLayout.getAdapter().findByKey(key);
    }

}
