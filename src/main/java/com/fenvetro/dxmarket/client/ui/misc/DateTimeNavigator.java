/*
 * Opens a date or time picker through the application's navigation and forwards the chosen value
 * to the Listener given at construction. Each request carries the selectable range and the stored
 * anchor time, so setAnchorTime should be called before navigating; until then the anchor is 0.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.navigation.DateTimePickerRequest;
import com.fenvetro.dxmarket.client.navigation.NavigationMode;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

@Deprecated
public class DateTimeNavigator {

    public interface Listener {

        void onTimeSelected(long utcTime);

    }

    private final Listener listener;
    /**
     * Stays 0 until setAnchorTime is called; each request reads the value current at the moment it
     * is built.
     */
    private long anchorTime;
    private DXMarketApplication application;

    public DateTimeNavigator(DXMarketApplication application, Listener listener) {
        this.listener = listener;
        this.application = application;
    }

    public void setAnchorTime(long anchorTime) {
        this.anchorTime = anchorTime;
    }

    /**
     * The request constructor receives the upper bound before the lower bound, so the argument
     * order here is the reverse of this method's parameters.
     */
    public void navigateToDate(long minSelTime, long maxSelTime) {
        application.createNavigation().navigate(
                new DateTimePickerRequest(NavigationMode.DATE,
                        maxSelTime,
                        minSelTime,
                        anchorTime,
                        new Function1() {
                            // The Kotlin function type is used raw, so the picker's result arrives
                            // as Object and is cast to Long; unboxing it for the listener throws
                            // if the value is null.
                            @Override public Object invoke(Object o) {
                                return handleSelection((Long) o);
                            }

                            public Unit handleSelection(Long value) {
                                listener.onTimeSelected(value);
                                return null;
                            }
                        }));
    }

    /**
     * Same flow as navigateToDate, but the picker opens in TIME mode.
     */
    public void navigateToTime(long minSelTime, long maxSelTime) {
        application.createNavigation().navigate(
                new DateTimePickerRequest(NavigationMode.TIME,
                        maxSelTime,
                        minSelTime,
                        anchorTime,
                        new Function1() {
                            @Override public Object invoke(Object o) {
                                return handleSelection((Long) o);
                            }

                            public Unit handleSelection(Long value) {
                                listener.onTimeSelected(value);
                                return null;
                            }
                        }));
    }
}
