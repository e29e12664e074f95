/*
 * Supplies order-entry labels and validation messages as Android strings from one Context. Several
 * methods funnel through two shared points: the four isStopLoss label overloads all call
 * buyLabel(boolean), and the four comparison labels all call getDefaultText, so overriding either
 * changes every caller at once.
 */
package com.fenvetro.dxmarket.client.ui.order;

import android.content.Context;

import unnamed.AppResources;
import unnamed.TextFormatter;

public class OrderStringProvider implements TextFormatter {
    private final Context context;

    public OrderStringProvider(Context context) {
        this.context = context;
    }

    protected Context getContext() {
        return context;
    }

    @Override
    public String buyLabel() {
        // Returns the price-field label; no side is involved.
        return context.getString(AppResources.R_strings.order_price_label);
    }

    @Override
    public String stopLabel() {
        return context.getString(AppResources.R_strings.order_stop_price_label);
    }

    @Override
    public String limitLabel() {
        return context.getString(AppResources.R_strings.order_limit_price_label);
    }

    @Override
    public String sellLabel() {
        // Returns the quantity-field label, which prefix also uses outside currency mode.
        return context.getString(AppResources.R_strings.order_quantity_label);
    }

    @Override
    public String defaultLabel() {
        // Returns the expiration-field label.
        return context.getString(AppResources.R_strings.order_expiration_label);
    }

    @Override
    public String prefix(boolean currencyMode) {
        // In currency mode the text comes from AppResources.string, not R_strings like every other
        // string here; otherwise it is the quantity label.
        return currencyMode ? context.getString(AppResources.string.order_volume) : sellLabel();
    }

    @Override
    public String sellLabel(boolean isStopLoss) {
        return context.getString(isStopLoss ? AppResources.R_strings.order_stop_loss_label : AppResources.R_strings.order_take_profit_label);
    }

    @Override
    public String format(boolean isStopLoss, String request) {
        // The request string is the single format argument of the stop-loss or take-profit value
        // text.
        return context.getString(isStopLoss ? AppResources.R_strings.order_stop_loss_value : AppResources.R_strings.order_take_profit_value, request);
    }

    @Override
    public String buyLabel(boolean isStopLoss) {
        // isStopLoss is ignored; the result is always the invalid-price message.
        return context.getString(AppResources.R_strings.order_invalid_price);
    }

    @Override
    public String decorate(String value) {
        // Fills value into the invalid-quantity message.
        return context.getString(AppResources.R_strings.order_invalid_quantity, value);
    }

    @Override
    public String stopLabel(boolean isStopLoss) {
        return buyLabel(isStopLoss);
    }

    @Override
    public String limitLabel(boolean isStopLoss) {
        return buyLabel(isStopLoss);
    }

    @Override
    public String marketLabel(boolean isStopLoss) {
        return buyLabel(isStopLoss);
    }

    @Override
    public String trailLabel(boolean isStopLoss) {
        return buyLabel(isStopLoss);
    }

    /**
     * Protected, so a subclass can change the text of all four comparison labels in one place.
     */
    protected String getDefaultText() {
        return context.getString(AppResources.R_strings.order_invalid_value);
    }

    @Override
    public String lessLabel() {
        return getDefaultText();
    }

    @Override
    public String greaterLabel() {
        return getDefaultText();
    }

    @Override
    public String lessOrEqualLabel() {
        return getDefaultText();
    }

    @Override
    public String greaterOrEqualLabel() {
        return getDefaultText();
    }

    @Override
    public String marketLabel() {
        // Unlike its String overload, this returns the market-closed text, not a minimum-value
        // message.
        return context.getString(AppResources.R_strings.market_closed);
    }

    @Override
    public String marketLabel(String value) {
        // Each String overload below puts value into its own message: minimum, maximum, stop-loss
        // distance and limit, take-profit distance and limit.
        return getContext().getString(AppResources.R_strings.order_min_value, value);
    }

    @Override
    public String limitLabel(String value) {
        return getContext().getString(AppResources.R_strings.order_max_value, value);
    }

    @Override
    public String trailLabel(String value) {
        return context.getString(AppResources.R_strings.order_stop_loss_distance, value);
    }

    @Override
    public String decorateRaw(String value) {
        return context.getString(AppResources.R_strings.order_stop_loss_limit, value);
    }

    @Override
    public String buyLabel(String value) {
        return context.getString(AppResources.R_strings.order_take_profit_distance, value);
    }

    @Override
    public String takeLabel(String value) {
        return context.getString(AppResources.R_strings.order_take_profit_limit, value);
    }
}
