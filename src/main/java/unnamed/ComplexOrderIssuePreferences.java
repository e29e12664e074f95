/*
 * Extends OrderIssuePreferences with a parent simple-preferences object, stop-loss and take-profit
 * settings, and an active flag for each. Every method delegates to the superclass first and then
 * handles these five fields. readFrom and writeTo share the order parent, stopLoss,
 * stopLossActive, takeProfit, takeProfitActive, and refuse any getRegistrySize value below 36.
 * subtractFrom and addTo cover only the three object fields, with diff and merge. equals,
 * hashCode, copyTo and serialization also cover the two booleans. A frozen shared INSTANCE is
 * returned as the blank value.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class ComplexOrderIssuePreferences extends OrderIssuePreferences implements Diffable {

    /**
     * Object fields start at shared defaults rather than null, and makeReadOnly dereferences all
     * three without a check. The two flags start false.
     */
    private SimpleOrderIssuePreferencesTO parent = MarketOrderIssuePreferences.INSTANCE;
    private StopLossPreferencesTO stopLoss = StopLossPreferencesTO.DEFAULT;
    private boolean stopLossActive;
    private TakeProfitPreferencesTO takeProfit = TakeProfitPreferencesTO.DEFAULT;
    private boolean takeProfitActive;
    /**
     * INSTANCE is built with every field at its default. The static block then freezes it, and
     * when the superclass call returns true that also calls makeReadOnly on the shared parent,
     * stopLoss and takeProfit defaults.
     */
    private static final ComplexOrderIssuePreferences INSTANCE = new ComplexOrderIssuePreferences();

    static {
        INSTANCE.makeReadOnly();
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // At 35 or below, both directions throw InvalidObjectException. From 36 upward, the full
        // five-field layout is used with no further gates.
        int version = in.getRegistrySize();
        if(version < 36) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readFrom(in);
            parent = (SimpleOrderIssuePreferencesTO)in.readObject();
            stopLoss = (StopLossPreferencesTO)in.readObject();
            stopLossActive = in.readBoolean();
            takeProfit = (TakeProfitPreferencesTO)in.readObject();
            takeProfitActive = in.readBoolean();
        }
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if(version < 36) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.writeTo(out);
            out.writeObject(parent);
            out.writeObject(stopLoss);
            out.writeBoolean(stopLossActive);
            out.writeObject(takeProfit);
            out.writeBoolean(takeProfitActive);
        }
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        // The cast throws ClassCastException unless base is a ComplexOrderIssuePreferences. The
        // two boolean flags are not touched here, so the delta keeps this object's flag values as
        // they are.
        ComplexOrderIssuePreferences other = (ComplexOrderIssuePreferences)base;
        parent = (SimpleOrderIssuePreferencesTO)TransferObjects.diff(parent, other.parent);
        stopLoss = (StopLossPreferencesTO)TransferObjects.diff(stopLoss, other.stopLoss);
        takeProfit = (TakeProfitPreferencesTO)TransferObjects.diff(takeProfit, other.takeProfit);
    }

    protected void copyTo(ComplexOrderIssuePreferences target) {
        super.copyTo(target);
        // Only references and flag values are assigned, so target shares the same parent, stopLoss
        // and takeProfit objects as this instance.
        ComplexOrderIssuePreferences copy = target;
        copy.parent = parent;
        copy.takeProfitActive = takeProfitActive;
        copy.takeProfit = takeProfit;
        copy.stopLossActive = stopLossActive;
        copy.stopLoss = stopLoss;
    }

    @Override
    protected void addTo(DiffableObject delta) {
        super.addTo(delta);
        ComplexOrderIssuePreferences other = (ComplexOrderIssuePreferences)delta;
        parent = (SimpleOrderIssuePreferencesTO)TransferObjects.merge(parent, other.parent);
        stopLoss = (StopLossPreferencesTO)TransferObjects.merge(stopLoss, other.stopLoss);
        takeProfit = (TakeProfitPreferencesTO)TransferObjects.merge(takeProfit, other.takeProfit);
    }

    @Override
    public boolean equals(Object obj) {
        if(!super.equals(obj)) {
            return false;
        } else {
            // This is reached only after super.equals has accepted obj. The object fields are
            // compared null-safely and the flags directly, in the same order as serialization.
            ComplexOrderIssuePreferences other = (ComplexOrderIssuePreferences)obj;
            if(parent != null) {
                if(!parent.equals(other.parent)) {
                    return false;
                }
            } else if(other.parent != null) {
                return false;
            }

            if(stopLoss != null) {
                if(!stopLoss.equals(other.stopLoss)) {
                    return false;
                }
            } else if(other.stopLoss != null) {
                return false;
            }

            if(stopLossActive != other.stopLossActive) {
                return false;
            } else {
                if(takeProfit != null) {
                    if(!takeProfit.equals(other.takeProfit)) {
                        return false;
                    }
                } else if(other.takeProfit != null) {
                    return false;
                }

                if(takeProfitActive != other.takeProfitActive) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Each flag contributes 1 or 0. For example, a super hash of 1 with all objects null,
        // stopLossActive true and takeProfitActive false gives 31, 961, 29792, 923552, then
        // 28630112.
        int result = super.hashCode();
        result = result * 31;
        result += (parent != null?parent.hashCode():0);
        result = result * 31 + (stopLoss != null?stopLoss.hashCode():0);
        result = result * 31 + (stopLossActive?1:0);
        result = result * 31 + (takeProfit != null?takeProfit.hashCode():0);
        result = result * 31 + (takeProfitActive?1:0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if(super.makeReadOnly()) {
            // The flags are primitives, so only the three object fields need freezing, and only
            // when the superclass call returns true.
            parent.makeReadOnly();
            stopLoss.makeReadOnly();
            takeProfit.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        // The new instance starts with the field defaults, and copyTo then overwrites every field,
        // superclass part included.
        ComplexOrderIssuePreferences copy = new ComplexOrderIssuePreferences();
        this.copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("ComplexOrderIssuePreferencesTO{");
        buffer.append("parent=").append(parent);
        buffer.append(", ").append("stopLoss=").append(stopLoss);
        buffer.append(", ").append("stopLossActive=").append(stopLossActive);
        buffer.append(", ").append("takeProfit=").append(takeProfit);
        buffer.append(", ").append("takeProfitActive=").append(takeProfitActive);
        buffer.append(", ").append(super.toString()).append("}");
        return buffer.toString();
    }
}
