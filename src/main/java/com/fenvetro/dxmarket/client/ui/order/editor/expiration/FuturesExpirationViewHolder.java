/*
 * Edits the expiration of a futures order with two sliders and a date field. The type slider
 * stores the chosen type in the model and refills the period slider from the bound details; the
 * period slider stores the period and refreshes the date. The date row is shown only for GTD, and
 * a tap on the date opens ExpirationPickerLauncher, whose changes come back through onDateSet. New
 * orders, and edited ones with no time set, start one day ahead; the parameter and order callbacks
 * are empty.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.expiration;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorAction;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.dxmarket.client.util.extensions.ViewExtensions;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AbstractOrder;
import unnamed.AppResources;
import unnamed.DoubleParameter;
import unnamed.ExecutionNode;
import unnamed.FormattingApi;
import unnamed.Listener;
import unnamed.LongParameter;
import unnamed.NumberParameter;
import unnamed.OrderExpirationEnum;
import unnamed.OrderKind;
import unnamed.OrderValidationDetails;
import unnamed.TextParameter;

public class FuturesExpirationViewHolder<OT extends OrderKind> extends AbstractGedikExpirationViewHolder<OT> implements DatePickerDialog.OnDateSetListener {

    /**
     * Static and shared by all instances; the pattern uses the default locale at class load.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    protected ExpirationTypeSlider expirationSlider;
    private ExpirationTypeSlider dateSlider;
    private TextView dateView;
    protected View expirationRow;
    /**
     * Set by bindExpirations; the type slider's listener reads it, so a bind must come before the
     * user moves that slider.
     */
    private OrderValidationDetails expirationInfo;

    public FuturesExpirationViewHolder(Context context, View root, Listener updateListener, FormattingApi priceFormatter) {
        super(context, root, updateListener, priceFormatter);
        this.expirationSlider = (ExpirationTypeSlider) ViewUtils.findView(root, AppResources.id.expiration_type_slider);
        expirationSlider.setLeftArrow(ViewUtils.findView(root, AppResources.id.expiration_type_left_arrow));
        expirationSlider.setRightArrow(ViewUtils.findView(root, AppResources.id.expiration_type_right_arrow));
        this.dateSlider = (ExpirationTypeSlider) ViewUtils.findView(root, AppResources.id.expiration_period_slider);
        dateSlider.setLeftArrow(ViewUtils.findView(root, AppResources.id.expiration_period_left_arrow));
        dateSlider.setRightArrow(ViewUtils.findView(root, AppResources.id.expiration_period_right_arrow));
        this.dateView = (TextView) ViewUtils.findView(root, AppResources.id.expiration_date);
        this.expirationRow = ViewUtils.findView(root, AppResources.id.expiration_date_row);
        OrderEditorAction action = getDxApplication().getDataComponent().get(OrderEditorDataHolder.class).getAction();
        // CREATE always overwrites the stored time, while EDIT_ORDER keeps an existing one and
        // only fills a value of 0.
        if (OrderEditorAction.CREATE == action ||
                (OrderEditorAction.EDIT_ORDER == action && getExpirationModel().getExpirationTime() == 0)) {
            // default expiration is one day ahead
            getExpirationModel().setExpirationTime(System.currentTimeMillis() + 86400000L);
        }
        updateDateView();
        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This holder is the date listener and the time listener is null, so a picked date
                // is stored at 23:59 and no time picker opens.
                new ExpirationPickerLauncher(getContext(), getObserverRegistry(), getExpirationModel(), FuturesExpirationViewHolder.this, null).showDatePicker();
            }
        });
        expirationSlider.setOnPositionChangedListener(new InfiniteSlider.OnPositionChangedListener<OrderExpirationEnum>() {
            @Override
            public void positionChanged(InfiniteSlider<OrderExpirationEnum> slider, int i) {
                OrderExpirationEnum expiration = slider.getAdapter().getItems().get(i);
                getExpirationModel().setExpirationType(expiration);
                // The period slider is refilled with the periods the bound details allow for the
                // chosen type.
                List<OrderExpirationEnum> expirationEnums = toExpirationList(expirationInfo.getExpiration(expiration));
                dateSlider.getAdapter().setItems(expirationEnums);
                // The date row is visible only when the chosen type is GTD and gone otherwise.
                ViewExtensions.setVisibleOrGone(expirationRow, expiration.equals(OrderExpirationEnum.GTD), true, null, null);
            }
        });
        dateSlider.setOnPositionChangedListener(new InfiniteSlider.OnPositionChangedListener<OrderExpirationEnum>() {
            @Override
            public void positionChanged(InfiniteSlider<OrderExpirationEnum> slider, int i) {
                // The item is read from dateSlider directly, which is the same slider passed in as
                // the argument.
                OrderExpirationEnum expiration = dateSlider.getAdapter().getItems().get(i);
                getExpirationModel().setExpirationPeriod(expiration);
                updateDateView();
                // The row also follows the chosen period: it shows when the period equals GTD and
                // hides otherwise.
                ViewExtensions.setVisibleOrGone(expirationRow, OrderExpirationEnum.GTD.equals(expiration), true, null, null);
            }
        });


    }

    protected void updateDateView() {
        // Formats the model's stored time, so a value of 0 would show the epoch date.
        dateView.setText(dateFormat.format(new Date(getExpirationModel().getExpirationTime())));
    }

    @Override
    public void bindExpirations(OrderValidationDetails expirationInfo) {
        // With no type slider found nothing is bound, and expirationInfo keeps its previous value.
        if (expirationSlider != null) {
            this.expirationInfo = expirationInfo;
            expirationSlider.getAdapter().setItems(toExpirationList((expirationInfo.getExpirations())));
        }
    }

    @Override
    public void onParameterSet(NumberParameter number) {

    }

    @Override
    public void onParameterChanged(NumberParameter number) {

    }

    @Override
    public void onParameterCleared(NumberParameter number) {

    }

    @Override
    public void onParameterSet(LongParameter marginLong) {

    }

    @Override
    public void onParameterChanged(LongParameter marginLong) {

    }

    @Override
    public void onParameterCleared(LongParameter marginLong) {

    }

    @Override
    public void onParameterSet(DoubleParameter marginDouble) {

    }

    @Override
    public void onParameterSet(TextParameter text) {

    }

    @Override
    public void onParameterChanged(TextParameter text) {

    }

    @Override
    public void onParameterSet(ExecutionNode executionNode) {

    }

    @Override
    public void onOrderUpdated(AbstractOrder abstractOrder) {

    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // The launcher has already stored the new time in the model, so only the displayed date
        // needs refreshing.
        updateDateView();
    }
}
