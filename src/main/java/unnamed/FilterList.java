/*
 * Holds agreement states keyed by string. They are loaded once from the first validation result
 * and afterwards changed only through setChecked. fillAgreementActions turns every state into an
 * approve or unapprove action on the order parameters. All lookups scan the list in order and
 * compare keys with equals.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

/**
 * Agreement states data model for the list.
 */
public class FilterList {
    /**
     * Holds AgreementStateTO entries with at most one entry per key, because both setChecked and
     * applyValidation look a key up before adding it.
     */
    private final ElementList items = new ElementList();
    private final TradingContext context;
    /**
     * Cleared by the first applyValidation, so later validations cannot replace states set through
     * setChecked.
     */
    private boolean needsLoad = true;

    public FilterList(TradingContext context) {
        this.context = context;
    }

    /**
     * Sets a new state for the given {@code key}, adding a new entry if needed.
     */
    public void setChecked(String key, boolean value) {
        for (int i = 0; i < items.size(); i++) {
            AgreementStateTO state = (AgreementStateTO) items.get(i);
            if (state.getKey().equals(key)) {
                ((AgreementStateTO) state.makeWritable()).setChecked(value);
                // The context is invalidated only when an existing entry changes; appending a new
                // entry below does not call invalidate.
                context.invalidate();
                return;
            }
        }
        // A key that is not found is appended as a new entry with only its key and checked flag
        // set.
        AgreementStateTO entry = new AgreementStateTO();
        entry.setKey(key);
        entry.setChecked(value);
        items.add(entry);
    }

    public boolean isChecked(String key) {
        AgreementStateTO entry = findState(key, items);
        // An unknown key reads as unchecked, and in isVisible below as not visible.
        return entry != null ? entry.isChecked() : false;
    }

    public boolean isVisible(String key) {
        AgreementStateTO entry = findState(key, items);
        return entry != null ? entry.isVisible() : false;
    }

    /**
     * Hidden entries are skipped. With no entries, or no visible ones, the result is true.
     */
    public boolean allVisibleChecked() {
        for (AgreementStateTO state : (Iterable<AgreementStateTO>) items) {
            if (state.isVisible() && !state.isChecked()) {
                return false;
            }
        }
        return true;
    }

    public void applyValidation(OrderValidationDetails2 validation) {
        // Only the first call loads states. Later calls do nothing, even when the validation
        // carries different states.
        if (needsLoad) {
            items.clear();
            for (AgreementStateTO state : (Iterable<AgreementStateTO>) validation.getAgreementStates()) {
                // If the validation repeats a key, the first occurrence wins.
                if (findState(state.getKey(), items) == null) {
                    // A clone of each state is stored, not the validation's own object.
                    items.add(state.clone());
                }
            }
            needsLoad = false;
        }
    }

    /**
     * Every entry becomes one action, visible or not: checked maps to APPROVE and unchecked to
     * UNAPPROVE. The new list replaces the agreement actions on params.
     */
    public void fillAgreementActions(OrderEditorParameters3 params) {
        ElementList agreementActions = new ElementList();
        for (AgreementStateTO state : (Iterable<AgreementStateTO>) items) {
            AgreementActionTO agreementAction = new AgreementActionTO();
            agreementAction.setKey(state.getKey());
            AgreementAction action = state.isChecked() ? AgreementAction.APPROVE : AgreementAction.UNAPPROVE;
            agreementAction.setAction(action);
            agreementActions.add(agreementAction);
        }
        params.setAgreementActions(agreementActions);
    }

    /**
     * Linear scan that returns null when no entry has the key.
     */
    private static AgreementStateTO findState(String key, ElementList list) {
        for (int i = 0; i < list.size(); i++) {
            AgreementStateTO entry = (AgreementStateTO) list.get(i);
            if (entry.getKey().equals(key)) {
                return entry;
            }
        }
        return null;
    }
}
