/*
 * Binds one price-alert model to its editing widgets: a slider choosing the market field, a
 * numeric stepper with up and down buttons around a text field, three toggle option buttons, a
 * save button, a mini chart and a status line. User actions go into the PriceSliderItem, and the
 * item reports back through the listener callbacks, which refresh the button selections, the
 * chart, the status text and the save button's visibility. The view starts in its progress state
 * and switches to content only once onStateChanged reports initialized data. bindModel must run
 * before any widget listener fires, because they all read alertModel.
 */
package com.fenvetro.dxmarket.client.ui.alert.editor;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.alert.chart.AlertMiniChartView;
import com.fenvetro.dxmarket.client.ui.alert.slider.PriceTypeSlider;
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.dxmarket.client.util.BundleUtils;
import com.fenvetro.mobtr.api.DecimalValue;

import unnamed.AutoCompleteBinder;
import unnamed.Chart;
import unnamed.DecimalSeparatorFilter;
import unnamed.Listener;
import unnamed.MarketField;
import unnamed.MarketQuote;
import unnamed.NumericStepperField;
import unnamed.FormattingApi;
import unnamed.PriceSliderItem;
import unnamed.R;
import unnamed.SliderItemListener;
import unnamed.ViewStateRenderer;
import unnamed.ViewFocusKt;
import unnamed.ViewHolderBase;
import com.fenvetro.dxmarket.client.ui.misc.EditFocusListener;

/**
 * Editor to edit alerts
 */
public class AlertConditionViewHolder extends ViewHolderBase implements SliderItemListener, NumericStepperField.StepListener {

    /**
     * Stepper that wraps the price EditText; its primary view is the text field that the focus
     * listeners and setTextSafely act on.
     */
    private final NumericStepperField editor;
    private final PriceTypeSlider priceTypeSlider;
    private final View primaryButton;
    private final View optionButton1;
    private final View optionButton2;
    private final View optionButton3;
    private final AlertMiniChartView miniChartView;
    private final TextView statusText;
    /**
     * Watcher that validates typed text into the model; it is detached while code writes the
     * field, so programmatic updates are not fed back as user input.
     */
    private final TextWatcher textWatcher;
    private final FormattingApi priceFormatter;


    /**
     * Null until bindModel runs; every listener and callback dereferences it.
     */
    private PriceSliderItem alertModel;

    @Override
    public void bindData(Object data) {
        bindModel((PriceSliderItem) data);
    }

    public AlertConditionViewHolder(Context context, View rootView, Listener component, FormattingApi priceFormatter) {
        super(context, rootView, component);
        this.priceFormatter = priceFormatter;

        priceTypeSlider = (PriceTypeSlider) ViewUtils.findViewOrThrow(rootView, R.id.price_type_slider);
        priceTypeSlider.setLeftArrow(ViewUtils.findViewOrThrow(rootView, R.id.price_type_left_arrow));
        priceTypeSlider.setRightArrow(ViewUtils.findViewOrThrow(rootView, R.id.price_type_right_arrow));
        priceTypeSlider.setOnPositionChangedListener(new InfiniteSlider.OnPositionChangedListener<MarketField>() {
            @Override
            public void positionChanged(InfiniteSlider<MarketField> slider, int position) {
                // The slider position indexes the adapter's item list, and the cast relies on that
                // list holding MarketField items.
                MarketField item = (MarketField) priceTypeSlider.getAdapter().getItems().get(position);
                alertModel.setMarketField(item);
                // Clearing focus ends editing, which lets the focus listener below refill an
                // emptied field and move the chart line.
                editor.getPrimary().clearFocus();
            }
        });

        // editor field
        EditText editorField = (EditText) ViewUtils.findViewOrThrow(rootView, R.id.price_edit);
        BundleUtils.addInputFilter(editorField, new DecimalSeparatorFilter());
        editor = new NumericStepperField.Builder(context)
                .setDownView(ViewUtils.findViewOrThrow(rootView, R.id.price_down_button))
                .setUpView(ViewUtils.findViewOrThrow(rootView, R.id.price_up_button))
                .setEditText(editorField)
                .setLabelView((TextView) ViewUtils.findView(rootView, R.id.price_label))
                .setLabelText(getString(R.string.alert_price_label))
                .setErrorAnchor(rootView)
                .setListener(this)
                .build();
        // A single space keeps the field non-empty, so the first setTextSafely goes through
        // applyTextIfChanged and writes the price instead of only setting a hint.
        editor.getPrimary().setText(" ");
        ViewFocusKt.addFocusChangeListener(editor.getPrimary(), new EditFocusListener(context));

        AutoCompleteBinder suggestionProvider = new AutoCompleteBinder();
        // The anonymous subclass hands the current model to the base watcher and, after each edit,
        // pushes the model's current value to the chart line.
        textWatcher = new AlertEditorInputHolder(getContext(), editor, suggestionProvider, priceFormatter) {

            @Override
            protected Object getOrder() {
                return getAlertModel();
            }

            protected PriceSliderItem getAlertModel() {
                return alertModel;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Runs after the base class has applied the text, so getCurrentValue already
                // reflects the edit.
                AlertConditionViewHolder.this.onValueChanged(alertModel.getCurrentValue());
            }
        };
        ViewFocusKt.addFocusChangeListener(editor.getPrimary(), new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Acts only when focus is lost and quote data exists: an emptied field is refilled
                // with the model's text, and the chart line is moved to the model's current value.
                if (!hasFocus && alertModel.hasQuoteData()) {
                    EditText editor = (EditText) view;
                    if (editor.getText().length() == 0) {
                        editor.setText(alertModel.getText());
                    }
                    AlertConditionViewHolder.this.onValueChanged(alertModel.getCurrentValue());
                }
            }
        });


        // primary button
        primaryButton = ViewUtils.findViewOrThrow(rootView, R.id.alert_save_button);
        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onRefresh shows this button only while the model reports itself dirty.
                alertModel.commit();
            }
        });

        // first option button
        optionButton1 = ViewUtils.findViewOrThrow(rootView, R.id.alert_option_first);
        optionButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertModel.toggleIncreaseEnabled();
                // Focus is cleared after each toggle so that a half-typed price is reconciled
                // through the focus listener.
                editor.getPrimary().clearFocus();
            }
        });

        // second option button
        optionButton2 = ViewUtils.findViewOrThrow(rootView, R.id.alert_option_second);
        optionButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertModel.toggleDecreasing();
                editor.getPrimary().clearFocus();
            }
        });

        // third option button
        optionButton3 = ViewUtils.findViewOrThrow(rootView, R.id.alert_option_third);
        optionButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertModel.toggleIncreasing();
                editor.getPrimary().clearFocus();
            }
        });

        //noinspection ConstantConditions
        miniChartView = (AlertMiniChartView) ViewUtils.findViewOrThrow(rootView, R.id.alert_mini_chart);
        statusText = (TextView) ViewUtils.findViewOrThrow(rootView, R.id.alert_status_text);

        // root view
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.getPrimary().clearFocus();
            }
        });

        // Progress stays visible until onStateChanged(true) switches to the content view.
        getStateSwitcher().getViews().setContentView(rootView.findViewById(R.id.alert_content));
        getStateSwitcher().getViews().setProgressView(rootView.findViewById(R.id.alert_progress));
        getStateSwitcher().setRenderer(new ViewStateRenderer());
        getStateSwitcher().showProgress();
    }

    public void bindModel(PriceSliderItem model) {
        this.alertModel = model;
        // Registering this holder as listener lets the model drive onChanged, onStateChanged,
        // onValueChanged and onRefresh.
        model.setListener(this);
        priceTypeSlider.setToItem(model.getMarketField());
    }

    @Override
    public void onStep(boolean up) {
        // A step resets the model value up or down; the new text is written with the watcher
        // detached, so the step is not parsed again as typing.
        alertModel.reset(up);
        setTextSafely(editor.getPrimary(), alertModel.getText(), true, textWatcher);
    }

    @Override
    public void onChanged() {
        // The three selected states mirror the model's three flags one to one.
        optionButton1.setSelected(alertModel.isIncreaseEnabled());
        optionButton2.setSelected(alertModel.isDecreaseEnabled());
        optionButton3.setSelected(alertModel.isIncreasing());
    }

    @Override
    public void onStateChanged(boolean initialized) {
        if (!initialized) {
            // Without data the chart is drawn from the default quote and chart, and neither the
            // text field nor the state switcher is touched.
            miniChartView.update(MarketQuote.DEFAULT, Chart.DEFAULT);
            statusText.setText(R.string.alert_no_data);
        } else {
            // The label resource is a format string that takes the formatted price.
            // getMarketFieldLabel throws for anything but trade, bid or ask.
            String msg = getString(getMarketFieldLabel(alertModel.getMarketField()),
                    priceFormatter.formatLongDecimalValue(alertModel.getValue()));
            statusText.setText(msg);
            miniChartView.update(alertModel.getQuote(), alertModel.getInstrument());
            setTextSafely(editor.getPrimary(), alertModel.getText(), true, textWatcher);
            getStateSwitcher().showContent();
        }
    }

    @Override
    public void onValueChanged(long value) {
        // Zero and infinite values leave the chart line where it was; any other value is converted
        // to double for drawing.
        if (!DecimalValue.isZero(value) && !DecimalValue.isInfinite(value)) {
            miniChartView.setLastLineValue(DecimalValue.toDouble(value));
        }
    }

    @Override
    public void onRefresh() {
        // The save button is visible only while the model is dirty.
        ViewUtils.setVisibleState(primaryButton, alertModel.isDirty());
    }

    @Override
    public void onTextChanged(String text) {
    }

    private int getMarketFieldLabel(MarketField mf) {
        if (MarketField.TRADE_PRICE == mf) {
            return R.string.trade_price_label;
        } else if (MarketField.QUOTE_BID_PRICE == mf) {
            return R.string.bid_price_label;
        } else if (MarketField.QUOTE_ASK_PRICE == mf) {
            return R.string.ask_price_label;
        } else {
            throw new IllegalArgumentException("marketField");
        }
    }

    /**
     * Detaches the watcher, writes the text or hint, sets the enabled state and then reattaches
     * the watcher; both callers pass true, so the field stays enabled.
     */
    private void setTextSafely(EditText editText, CharSequence text, boolean allowTextChanges, TextWatcher watcher) {
        if (editText == null) return;
        editText.removeTextChangedListener(watcher);
        applyText(editText, text, priceFormatter);
        editText.setEnabled(allowTextChanges);
        editText.addTextChangedListener(watcher);
    }

    private static void applyText(EditText editText, CharSequence text, FormattingApi priceFormatter) {
        // An empty field gets the value only as a hint, so a field the user cleared is not
        // overwritten.
        if (editText.getText().length() != 0) {
            applyTextIfChanged(editText, text, priceFormatter);
        } else {
            editText.setHint(text);
        }
    }

    private static boolean applyTextIfChanged(EditText editText, CharSequence text, FormattingApi priceFormatter) {
        return setTextIfChanged(editText, text, true, priceFormatter);
    }

    private static boolean setTextIfChanged(EditText editText, CharSequence text, boolean cursorAtEnd, FormattingApi priceFormatter) {
        String curText = editText.getText().toString();
        // The write is skipped when both strings parse to the same amount or the new text is
        // "N/A", which leaves the user's formatting and cursor alone.
        if (cursorAtEnd && (priceFormatter.parseAmount(curText) == priceFormatter.parseAmount(text.toString()) || text.equals("N/A"))) {
            return false;
        }

        int sel = editText.getSelectionStart();
        editText.setText(text);
        // The cursor keeps its old offset, clamped to the new length: with the cursor at 6 and new
        // text "12.5", the selection becomes 4.
        editText.setSelection(Math.min(sel, editText.getText().length()));
        return true;
    }
}
