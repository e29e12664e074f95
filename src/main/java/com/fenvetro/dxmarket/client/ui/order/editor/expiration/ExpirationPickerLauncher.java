/*
 * Shows date and time pickers for an order's expiration and writes each choice straight into the
 * OrderEditorParameters model as milliseconds. Picking a date stores it, then notifies the
 * optional date listener, then opens the time picker when a time listener is set; picking a time
 * updates the hour and minute of the stored value and notifies the time listener. Dialogs are
 * shown through the application's navigation with a ShowDialogCommand. A stored expiration time of
 * 0 means unset.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.expiration;

import android.content.Context;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.navigation.ShowDialogCommand;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

import unnamed.Dispatcher;
import unnamed.OrderEditorParameters;

public class ExpirationPickerLauncher implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    private final Context context;
    private final OrderEditorParameters model;
    private final Dispatcher host;
    private final DatePickerDialog.OnDateSetListener dateListener;
    /**
     * When null, picking a date sets the expiration to 23:59 of that day and no time picker
     * follows.
     */
    private TimePickerDialog.OnTimeSetListener timeListener;

    public ExpirationPickerLauncher(Context context, Dispatcher host, OrderEditorParameters model, DatePickerDialog.OnDateSetListener dateListener, TimePickerDialog.OnTimeSetListener timeListener) {
        this.context = context;
        this.model = model;
        this.host = host;
        this.dateListener = dateListener;
        this.timeListener = timeListener;
    }

    public void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // An unset expiration of 0 opens the calendar on today instead of the epoch.
        if (model.getExpirationTime() == 0) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            calendar.setTimeInMillis(model.getExpirationTime());
        }
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.vibrate(false);
        // Dates before today cannot be picked.
        datePickerDialog.setMinDate(nowCalendar());
        datePickerDialog.dismissOnPause(true);
        ((DXMarketApplication)context.getApplicationContext()).createNavigation().navigate(new ShowDialogCommand(datePickerDialog, "date_picker"));
    }

    public void showTimePicker() {
        Calendar calendar = Calendar.getInstance();
        // Called after onDateSet, so the model already holds the chosen date.
        calendar.setTimeInMillis(model.getExpirationTime());
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(this,
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), false);
        Calendar now = nowCalendar();
        // Earlier times are blocked only when the stored expiration falls on today; other days
        // allow any time.
        if (isSameDay(now, calendar)) {
            timePickerDialog.setMinTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND));
        }
        timePickerDialog.dismissOnPause(true);
        timePickerDialog.vibrate(false);
        ((DXMarketApplication)context.getApplicationContext()).createNavigation().navigate(new ShowDialogCommand(timePickerDialog, "time_picker"));
    }

    private Calendar nowCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar;
    }

    private boolean isSameDay(Calendar one, Calendar another) {
        return one.get(Calendar.YEAR) == another.get(Calendar.YEAR)
                && one.get(Calendar.DAY_OF_YEAR) == another.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // Calendar.getInstance starts at now, so fields not set below, such as seconds and
        // milliseconds, keep the current clock values.
        c.set(year, monthOfYear, dayOfMonth);
        if (timeListener != null) {
            long timeInMillis = model.getExpirationTime();
            // With a time listener, a stored expiration at 14:30 makes a newly picked day also
            // read 14:30; with an unset value the current time of day stays.
            if (timeInMillis != 0) {
                Calendar oldC = Calendar.getInstance();
                oldC.setTimeInMillis(timeInMillis);
                c.set(Calendar.MINUTE, oldC.get(Calendar.MINUTE));
                c.set(Calendar.HOUR_OF_DAY, oldC.get(Calendar.HOUR_OF_DAY));
            }
        } else {
            // without a time picker the expiration falls at the end of the chosen day
            c.set(Calendar.MINUTE, 59);
            c.set(Calendar.HOUR_OF_DAY, 23);
        }
        // The model is written before the listeners run so they read the new value.
        model.setExpirationTime(c.getTimeInMillis());
        if (dateListener != null) {
            dateListener.onDateSet(view, year, monthOfYear, dayOfMonth);
        }
        if (timeListener != null) {
            showTimePicker();
        }
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        long timeInMillis = model.getExpirationTime();
        Calendar c = Calendar.getInstance();
        // The date part and seconds of the stored value are kept; the picker's second argument is
        // only passed on to the listener.
        c.setTimeInMillis(timeInMillis);
        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
        c.set(Calendar.MINUTE, minute);
        model.setExpirationTime(c.getTimeInMillis());
        if (timeListener != null) {
            timeListener.onTimeSet(view, hourOfDay, minute, second);
        }
    }
}
