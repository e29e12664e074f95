/*
 * Attaches a popup tooltip to a TextView and keeps it in the view's tag, so each view builds its
 * popup and focus listener only once. showText updates the message and recolours the view.
 * Non-empty text highlights the text and hint and shows the popup if the view has focus; empty or
 * null text dismisses the popup and restores the normal colours. From then on the focus listener
 * shows the tooltip whenever the view gains focus with text set, and hides it otherwise.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenvetro.dxmarket.client.util.LayoutChangeListener;
import com.fenvetro.dxmarket.client.util.ResourceUtils;

import unnamed.AppResources;
import unnamed.ViewFocusKt;

public class TooltipHelper {

    private final Context context;

    public TooltipHelper(Context context) {
        this.context = context;
    }

    public <T extends TextView> void showText(T view, String text) {
        // The view's tag must be unset or a Tooltip; any other tag makes this cast throw.
        Tooltip tooltip = (Tooltip) view.getTag();
        if (tooltip == null) {
            tooltip = createTooltip(context, view);
            view.setTag(tooltip);
        }
        tooltip.label.setText(text);
        // hasText reads this field, so it must be set before the checks below.
        tooltip.text = text;
        if (tooltip.hasText()) {
            if (view.isFocused()) {
                tooltip.show(view);
            }
            int textColor = ResourceUtils.getColor(tooltip.label.getContext(), AppResources.color.highlighted_text_color);
            view.setTextColor(textColor);
            view.setHintTextColor(textColor);
        } else {
            tooltip.popup.dismiss();
            view.setTextColor(ResourceUtils.getColor(tooltip.label.getContext(), AppResources.color.text_color));
            view.setHintTextColor(ResourceUtils.getColor(tooltip.label.getContext(), AppResources.color.hint_color));
        }
    }

    private static Tooltip createTooltip(Context context, final View anchor) {
        View root = LayoutInflater.from(context).inflate(AppResources.layout.tooltip_popup, null);

        TextView label = (TextView) root.findViewById(AppResources.id.tooltip_text);
        final PopupWindow popup = new PopupWindow(root);
        // The popup sizes itself to the inflated content.
        popup.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(ContextCompat.getDrawable(context, AppResources.drawable.tooltip_background));
        final Tooltip tooltip = new Tooltip(popup, label);

        // Registered only once per view, when the tooltip is created.
        ViewFocusKt.addFocusChangeListener(anchor, new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && tooltip.hasText()) {
                    tooltip.show(anchor);
                } else {
                    tooltip.hide();
                }
            }
        });

        return tooltip;
    }

    private static class Tooltip {
        private final PopupWindow popup;
        private final TextView label;
        private String text;

        public Tooltip(PopupWindow popup, TextView label) {
            this.popup = popup;
            this.label = label;
        }

        public boolean hasText() {
            return !TextUtils.isEmpty(text);
        }

        private void show(final View anchor) {
            // Shows the popup below the anchor first; the final position is set once the content
            // view has been laid out and its size is known.
            popup.showAsDropDown(anchor);

            // adjust position: center the popup horizontally over the anchor and place it above the anchor
            popup.getContentView().addOnLayoutChangeListener(new LayoutChangeListener() {
                @Override
                protected void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // With an anchor of 200x40 and content of 120x50, x = 100 - 60 = 40 and y =
                    // -50 - 40 = -90. These are offsets from the anchor's bottom-left, as in
                    // showAsDropDown, so the popup's bottom lands on the anchor's top; the -1
                    // arguments keep the current size.
                    int x = anchor.getWidth() / 2 - popup.getContentView().getWidth() / 2;
                    int y = -popup.getContentView().getHeight() - anchor.getHeight();
                    popup.update(anchor, x, y, -1, -1);
                }
            });
        }

        private void hide() {
            popup.dismiss();
        }
    }
}
