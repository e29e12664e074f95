/*
 * Adapts the root module's OrderEditor and instrument factory to what the order screens ask of the
 * app, and holds the brand's alternate order entry switch.
 */
package com.fenvetro.dxmobile.gedik;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.order.OrderEditor;
import com.fenvetro.dxmarket.client.ui.order.OrderTextFormatter;

import unnamed.Instrument;
import unnamed.Mode;
import unnamed.OrderStatusEnum;

/**
 * What the order screens take from the app: order texts, order type names and the brand's
 * order entry switch.
 */
public class TradingModule {

    private final GedikBaseApplication application;

    public TradingModule(GedikBaseApplication application) {
        this.application = application;
    }

    /** The app components' order enum texts (see BaseAppComponents.EnumTextFormatter). */
    public OrderTextFormatter getOrderPresenter() {
        // The editor is read once per call and captured, so every method of the returned formatter
        // uses that same instance.
        final OrderEditor editor = application.getRootModule().getOrderEditor();
        return new OrderTextFormatter() {
            @Override
            public String format(Context context, Mode mode) {
                return editor.formatEnum(context, mode);
            }

            @Override
            public String formatStatus(Context context, OrderStatusEnum status) {
                return editor.formatEnum(context, status);
            }

            @Override
            public int getPriority(OrderStatusEnum status) {
                // Status priority is whatever ordinal the editor reports for the status.
                return editor.getEnumOrdinal(status);
            }
        };
    }

    public Instrument getQuoteSource() {
        // Each call asks the root module to create an instrument; nothing here caches it.
        return application.getRootModule().createInstrument();
    }

    /** Brand flag: orders can also be modified with the alternate entry rules. Off by default. */
    public boolean isAlternateOrderEntryEnabled() {
        return false;
    }
}
