/*
 * Shows the instrument symbol field on the order editor, alert editor and analysis screens. When
 * the __UPDATE_HINT__ marker arrives, the current symbol is read from that screen's data holder
 * and formatted into the field's hint. Order-editor responses decide whether the field's parent is
 * shown, fading it in or out. Taps are routed per screen in the constructor.
 */
package com.fenvetro.dxmarket.client.ui.search;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.navigation.PlainSearchRequest;
import com.fenvetro.dxmarket.client.ui.alert.AlertRepository;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository;
import com.fenvetro.dxmarket.client.ui.order.editor.LastResultHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.AppResources;
import unnamed.FormattingApi;
import unnamed.GenericEvent;
import unnamed.Instrument2;
import unnamed.Listener;
import unnamed.MarkerEvent;
import unnamed.OrderEditorParameters;
import unnamed.OrderEditorResponse;
import unnamed.OrderValidationDetails2;

public class SearchFieldViewHolder extends SimpleViewHolder {
    /**
     * Static, so every instance shares these two 500 ms fades.
     */
    private static final AlphaAnimation fadeInAnimation = new AlphaAnimation(0f, 1f);
    private static final AlphaAnimation fadeOutAnimation = new AlphaAnimation(1f, 0f);

    static {
        fadeInAnimation.setDuration(500);
        fadeOutAnimation.setDuration(500);
    }

    private final FormattingApi textFormatter;
    private final Screen screen;
    private TextView hintView;

    public SearchFieldViewHolder(Context context,
                                 View view,
                                 Listener listener,
                                 final FormattingApi callbacks,
                                 final Screen screen) {
        super(context, view, listener);
        this.textFormatter = callbacks;
        this.screen = screen;
        hintView = (TextView) ViewUtils.findView(view, AppResources.id.dp);
        // A tap on the alert editor opens the search screen and then posts a GenericEvent. On the
        // order editor it only posts a MarkerEvent, and on the analysis screen it does nothing.
        hintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (screen == Screen.ALERT_EDITOR) {
                    getDxApplication().createNavigation().navigate(PlainSearchRequest.INSTANCE);
                    getObserverRegistry().post(new GenericEvent(this));
                } else if (screen == Screen.ORDER_EDITOR){
                    getObserverRegistry().post(new MarkerEvent(this));
                }
            }
        });
        // AllCaps upper-cases text entered or set in the field; the hint does not pass through the
        // filter.
        hintView.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    }

    private void updateHint() {
        String hint;
        // Order and alert symbols arrive as plain strings and are wrapped by formatHintText, so
        // all three screens go through the same formatter.
        switch (screen) {
            case ORDER_EDITOR:
                hint = formatHintText(((OrderEditorParameters) getDxApplication().getDataComponent()
                                        .get(OrderEditorDataHolder.class).getModel().getOrderHandler()).getSymbol());
                break;
            case ALERT_EDITOR:
                hint = formatHintText(getDxApplication().getDataComponent().get(AlertRepository.class).getSymbol());
                break;
            case ANALYSIS:
                hint = formatHint(getDxApplication().getDataComponent().get(InstrumentRepository.class)
                                        .getAnalysisInstrument());
                break;
            default:
                throw new IllegalArgumentException("screenId");
        }
        hintView.setHint(hint);
    }

    private void setVisible(boolean visible) {
        View parent = (View) hintView.getParent();
        // Acts only on a change of state, so repeated updates do not replay the fade.
        if (visible && parent.getVisibility() != View.VISIBLE) {
            parent.setVisibility(View.VISIBLE);
            parent.startAnimation(fadeInAnimation);
        } else if (!visible && parent.getVisibility() == View.VISIBLE) {
            // The fade-out starts before the parent becomes INVISIBLE, which keeps its space in
            // the layout.
            parent.startAnimation(fadeOutAnimation);
            parent.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected Object convertUpdate(Object data) {
        if ("__UPDATE_HINT__".equals(data)) {
            updateHint();
        } else if (data instanceof OrderEditorResponse) {
            LastResultHolder holder = new LastResultHolder();
            ((OrderEditorResponse) data).accept(holder);
            OrderValidationDetails2 details = holder.getResult();
            // Missing validation details, or details that allow a symbol change, keep the field
            // visible; a result with isSymbolChangeable false fades it out.
            setVisible(details == null || details.isSymbolChangeable());
        }
        // Always returns null, since every effect is applied directly to the views above.
        return null;
    }

    private String formatHintText(String source) {
        // Only the symbol is set on the temporary Instrument2 before formatting.
        Instrument2 i = new Instrument2();
        i.setSymbol(source);
        return formatHint(i);
    }

    private String formatHint(Instrument2 value) {
        return textFormatter.getFormattedSymbol(value);
    }

    public enum Screen {
        ORDER_EDITOR,
        ALERT_EDITOR,
        ANALYSIS;
    }
}
