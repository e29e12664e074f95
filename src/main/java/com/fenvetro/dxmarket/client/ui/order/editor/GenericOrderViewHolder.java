/*
 * Base for order-editor field holders. It implements OrderListener with empty callbacks so a
 * subclass overrides only the events it needs, and it reads the order model from
 * OrderEditorDataHolder on each access. It also gives helpers that write into an EditText while
 * its text watcher is detached and that skip the write when the new text parses to the same amount
 * as the old. A suggestion binder is built once at construction through the overridable
 * createBinder.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.mobtr.api.DecimalValue;

import java.util.List;

import unnamed.AbstractOrder;
import unnamed.AutoCompleteBinder;
import unnamed.BaseOrderParams;
import unnamed.BaseQuote;
import unnamed.ErrorDetails;
import unnamed.ExecutionNode;
import unnamed.Identifiable;
import unnamed.Listener;
import unnamed.MultiSlotSession;
import unnamed.Order;
import unnamed.OrderEntryUpdate;
import unnamed.OrderListener;
import unnamed.OrderTicket;
import unnamed.OptionQuote;
import unnamed.PairToggles;
import unnamed.PegOrder;
import unnamed.Restrictable;
import unnamed.Selectable;
import unnamed.SizeInput;
import unnamed.SuggestionCallback;
import unnamed.ViewSetSpec;
import unnamed.Valued;

public abstract class GenericOrderViewHolder<OT extends ExecutionNode, T> extends GenericViewHolder<T> implements OrderListener {

    private final SuggestionCallback binder;

    public GenericOrderViewHolder(Context context, View rootView, Listener eventListener) {
        super(context, rootView, eventListener);
        // createBinder runs from this constructor, before a subclass's own fields are initialised,
        // so an override must not read them.
        binder = createBinder();
    }

    protected SuggestionCallback createBinder() {
        return new AutoCompleteBinder();
    }

    public void reset() {
        // Only the suggestions are dismissed; field text is left as it is.
        binder.dismiss();
    }

    public void refresh() {
        // no-op
    }

    /**
     * Called before the holder is dropped; subclasses detach what they attached to their views.
     */
    public void release() {
        // no-op
    }

    public boolean isEditable() {
        return false;
    }

    /**
     * Whether the holder shows anything; only placeholder holders say no.
     */
    public boolean hasContent() {
        return true;
    }

    /**
     * Examples with ',': "007,5" has the separator at 3, so the loop stops at index 2 and returns
     * "7,5" after moving the cursor left by 2; "0,5" stops at once and is returned unchanged;
     * "000" becomes "0". Strings of length 0 or 1 are returned as they are. Only the cursor is
     * moved here; the caller must set the returned text on the field.
     */
    public static String trimLeadingZeros(String string, EditText editText, char decimalSeparator) {
        int separatorPos = string.indexOf(decimalSeparator);
        // A separator at index 0 or absent means the whole string is treated as the whole part.
        int wholePartEnd = ( separatorPos > 0 ) ? separatorPos : string.length();
        // skip all "0" at the beginning
        int firstNotZeroIndex = 0;
        if (string.length() > 1) {
            while (firstNotZeroIndex < (wholePartEnd - 1) && string.charAt(firstNotZeroIndex) == '0') {
                firstNotZeroIndex++;
            }
            if (firstNotZeroIndex > 0) {
                string = string.substring(firstNotZeroIndex);
                editText.setSelection(editText.getSelectionEnd() - firstNotZeroIndex);
            }
        }
        return string;
    }

    protected SuggestionCallback getBinder() {
        return binder;
    }

    protected OT getOrder() {
        // The cast is unchecked, so a strategy of the wrong type fails only where the caller uses
        // it as OT.
        return (OT) getEditorDataHolder().getModel().getStrategy();
    }

    protected OrderEditorDataHolder getEditorDataHolder() {
        // Looked up on every call rather than stored, so it reflects whatever holder the data
        // component currently has.
        return getDxApplication().getDataComponent().get(OrderEditorDataHolder.class);
    }

    protected void setTextWithWatcher(EditText editText, CharSequence text, boolean enabled, TextWatcher textWatcher) {
        if (editText == null) {
            return;
        }
        // The watcher is detached so this programmatic change does not reach it, and reattached
        // afterwards; a null field is skipped without touching the watcher.
        editText.removeTextChangedListener(textWatcher);
        setTextOrHint(editText, text);
        editText.setEnabled(enabled);
        editText.addTextChangedListener(textWatcher);
    }

    @Override
    public void onOrderRefreshed(Order op) {
        // The order must be Valued or this cast throws; the range hook runs before the value hook.
        Valued valuedOrder = (Valued) getOrder();
        onValueRangeChanged(valuedOrder);
        onValueChanged(valuedOrder);
    }

    protected static void setTextOrHint(EditText editText, CharSequence text) {
        // A field with text gets the new text only if its amount differs; an empty field stays
        // empty and shows the text as its hint instead.
        if (editText.getText().length() != 0) {
            setTextIfChanged(editText, text);
        } else {
            editText.setHint(text);
        }
    }

    protected void bindField(ViewSetSpec<EditText> field, String request) {
        binder.setSuggestions(field, request);
    }

    protected void focusView(View view) {
        // Clearing first makes a field that already has focus lose and regain it, instead of
        // requestFocus doing nothing.
        if (view.hasFocus()) {
            view.clearFocus();
        }
        view.requestFocus();
    }

    public static boolean setTextIfChanged(EditText editText, CharSequence text) {
        return applyText(editText, text, true);
    }

    public static boolean applyText(EditText editText, CharSequence text, boolean checkIfChanged) {
        String oldText = editText.getText().toString();

        // The write is skipped when both texts parse to the same amount, or when the new text is
        // "N/A"; since unparsable text maps to one fixed fallback, two unparsable strings also
        // count as equal.
        if (checkIfChanged && (parseAmount(oldText) == parseAmount(text.toString()) || text.equals("N/A"))) {
            return false;
        }

        int selectionStart = editText.getSelectionStart();
        editText.setText(text);
        // The cursor keeps its old position, clamped to the new length: with the cursor at 5 and
        // new text "12" it lands at 2.
        int newSelectionPos = Math.min(selectionStart, text.length());
        editText.setSelection(newSelectionPos);
        return true;
    }

    static long parseAmount(String text) {
        try {
            return DecimalValue.parse(text);
        } catch (NumberFormatException ex) {
            // Any text DecimalValue.parse rejects with NumberFormatException gives this fixed
            // value.
            return 16L;
        }
    }

    @Override
    protected T convertUpdate(Object event) {
        return null;
    }

    @Override
    public void bindData(T data) {
        // Empty
    }

    // Restrictable callbacks
    @Override
    public void onRestrictionChanged(Restrictable op) {
        // Empty
    }

    // Identifiable callbacks
    @Override
    public void onIdentifierChanged(Identifiable op) {
        // Empty
    }

    @Override
    public void onIdentifierCleared(Identifiable op) {
        // Empty
    }

    @Override
    public void onIdentifierValidated(Identifiable op) {
        // Empty
    }

    // Valued callbacks
    @Override
    public void onValueChanged(Valued op) {
        // Empty
    }

    @Override
    public void onValueRangeChanged(Valued op) {
        // Empty
    }

    @Override
    public void onValueValidated(Valued op) {
        // Empty
    }

    // Selectable callbacks
    @Override
    public void onSelectionChanged(Selectable op) {
        // Empty
    }

    @Override
    public void onSelectionListChanged(Selectable op) {
        // Empty
    }

    // ExecutionNode callbacks: an entry's quantity field changed its value or its rule's message (CallbackAdapter)
    @Override
    public void onExecutionNodeChanged(ExecutionNode event) {
        // Only SizeInput nodes are handled, text hook before error hook; other node types are
        // ignored.
        if (event instanceof SizeInput) {
            onSizeTextChanged((SizeInput) event);
            onSizeErrorChanged((SizeInput) event);
        }
    }

    // Order callbacks
    @Override
    public void onOrderChanged(Order o) {
        // Empty
    }

    @Override
    public void onParamsChanged(BaseOrderParams op) {
        // Empty
    }

    @Override
    public void onParamsValidated(BaseOrderParams op) {
        // Empty
    }

    @Override
    public void onOrderFieldChanged(AbstractOrder op) {
        // Empty
    }

    @Override
    public void onOrderFieldCleared(AbstractOrder op) {
        // Empty
    }

    @Override
    public void onOrderFieldValidated(AbstractOrder op) {
        // Empty
    }

    @Override
    public void onOrderFieldFocused(AbstractOrder op) {
        // Empty
    }

    @Override
    public void onOrderFieldUpdated(AbstractOrder op) {
        // Empty
    }

    @Override
    public void onOrderFieldReset(AbstractOrder op) {
        // Empty
    }

    @Override
    public void onOrderFieldEnabledChanged(AbstractOrder op, boolean checkEnabled) {
        // Empty
    }

    @Override
    public void onPegChanged(PegOrder op) {
        // Empty
    }

    @Override
    public void onOrderEntryUpdated(OrderEntryUpdate event) {
        // Empty
    }

    @Override
    public void onSlotChanged(MultiSlotSession op, int prevSlot) {
        // Empty
    }

    @Override
    public void onQuoteChanged(BaseQuote op) {
        // Empty
    }

    @Override
    public void onRelatedQuotesChanged(BaseQuote op, List relatedOptions, boolean underlyingRelated) {
        // Empty
    }

    @Override
    public void onOptionQuoteChanged(OptionQuote op) {
        // Empty
    }

    @Override
    public void onOptionQuoteCleared(OptionQuote op) {
        // Empty
    }

    @Override
    public void onTogglesChanged(PairToggles op) {
        // Empty
    }

    /**
     * Errors sent through the listener are dropped unless a subclass overrides this.
     */
    @Override
    public void onError(ErrorDetails op) {
        // Empty
    }

    @Override
    public void onTicketChanged(OrderTicket op) {
        // Empty
    }

    @Override
    public void onTicketCleared(OrderTicket op) {
        // Empty
    }

    @Override
    public void onTicketValidated(OrderTicket op) {
        // Empty
    }

    @Override
    public void onTicketUpdated(OrderTicket op) {
        // Empty
    }

    /**
     * Like every callback here, ticket events do nothing by default, so a subclass that removes
     * its override silently stops reacting to them.
     */
    @Override
    public void onTicketReset(OrderTicket op) {
        // Empty
    }
}
