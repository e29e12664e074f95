/*
 * Turns instruments, timestamps and accounts into display text. Instrument symbols, the empty
 * value and times come from the formatting service that the application's root module exposes.
 * Account text is read directly from the account. One instance answers as both the date-time
 * formatter and the instrument formatter.
 */
package com.fenvetro.dxmarket.client;

import unnamed.Account;
import unnamed.FormattingApi;
import unnamed.Instrument2;

/**
 * The app's texts for instruments, times and accounts, over the app components' formatting
 * service.
 */
public class AppFormatters {

    private final DXMarketApplication application;

    public AppFormatters(DXMarketApplication application) {
        this.application = application;
    }

    /**
     * Both getters return this same object, so one instance serves both roles.
     */
    public AppFormatters getDateTimeFormatter() {
        return this;
    }

    public AppFormatters getInstrumentFormatter() {
        return this;
    }

    /**
     * Fetched from the root module on every call rather than kept in a field.
     */
    private FormattingApi getFormatter() {
        return application.getRootModule().getDefaultChartCache();
    }

    /** The instrument's display symbol; the empty value when there is no instrument. */
    public String formatOptionalValue(Instrument2 instrument) {
        return instrument == null ? getFormatter().getEmptyValue() : getFormatter().getFormattedSymbol(instrument);
    }

    public String formatTime(long timestamp) {
        return getFormatter().formatTime(application, timestamp);
    }

    /** An account is shown by its account code. */
    public String format(Account account) {
        // There is no null check, so the account must not be null.
        return account.getAccountCode();
    }
}
