/*
 * Extends the priced validation parameters with fourteen ParameterRuleTO rules and two
 * price-offset flags. The rules are priceOffsetRule, plRule, and a buy and a sell variant of six
 * slave rules. readFrom and writeTo stream these after the superclass fields in one fixed order.
 * They refuse protocol versions below 39 and skip the nine Pl-related rules below version 43.
 * subtractFrom and addTo turn each rule into a diff against, or a merge with, the same rule of
 * another instance. equals, hashCode, copyTo and makeReadOnly each delegate to the superclass
 * first and then walk the rules of this class.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

/**
 * Abstract, so objects exist only through subclasses such as LimitAttachOrderValidationParams,
 * whose createCopy builds a fresh instance and calls copyTo so the rules and flags declared here
 * reach the copy.
 */
public abstract class AttachOrderValidationParams extends PricedOrderValidationParams implements Diffable {
    /**
     * Every rule starts at ParameterRuleTO.DEFAULT, so a rule that readFrom skips for an older
     * protocol keeps the value it already had, which on a freshly built instance is DEFAULT rather
     * than null.
     */
    private ParameterRuleTO priceOffsetRule = ParameterRuleTO.DEFAULT;
    private ParameterRuleTO plRule = ParameterRuleTO.DEFAULT;
    private ParameterRuleTO slaveBuyOffsetRuleOfPrice = ParameterRuleTO.DEFAULT;
    private ParameterRuleTO slaveSellOffsetRuleOfPrice = ParameterRuleTO.DEFAULT;
    private ParameterRuleTO slaveBuyOffsetRuleOfPl = ParameterRuleTO.DEFAULT;
    private ParameterRuleTO slaveSellOffsetRuleOfPl = ParameterRuleTO.DEFAULT;
    private ParameterRuleTO slaveBuyPriceRuleOfOffset = ParameterRuleTO.DEFAULT;
    private ParameterRuleTO slaveSellPriceRuleOfOffset = ParameterRuleTO.DEFAULT;
    private ParameterRuleTO slaveBuyPriceRuleOfPl = ParameterRuleTO.DEFAULT;
    private ParameterRuleTO slaveSellPriceRuleOfPl = ParameterRuleTO.DEFAULT;
    private ParameterRuleTO slaveBuyPlRuleOfPrice = ParameterRuleTO.DEFAULT;
    private ParameterRuleTO slaveSellPlRuleOfPrice = ParameterRuleTO.DEFAULT;
    private ParameterRuleTO slaveBuyPlRuleOfOffset = ParameterRuleTO.DEFAULT;
    private ParameterRuleTO slaveSellPlRuleOfOffset = ParameterRuleTO.DEFAULT;
    /**
     * Streamed, compared, hashed and copied like priceOffsetMasterByDefault, but no getter for it
     * is declared in this class.
     */
    private boolean priceOffsetEditable;
    private boolean priceOffsetMasterByDefault;

    /**
     * Each getter returns the stored reference itself, so the caller gets the same rule object
     * that makeReadOnly and copyTo work on.
     */
    public ParameterRuleTO getPriceOffsetRule() {
        return priceOffsetRule;
    }

    public boolean getPriceOffsetMasterByDefault() {
        return priceOffsetMasterByDefault;
    }

    public ParameterRuleTO getSlaveBuyOffsetRuleOfPrice() {
        return slaveBuyOffsetRuleOfPrice;
    }

    public ParameterRuleTO getSlaveSellOffsetRuleOfPrice() {
        return slaveSellOffsetRuleOfPrice;
    }

    public ParameterRuleTO getSlaveBuyPriceRuleOfOffset() {
        return slaveBuyPriceRuleOfOffset;
    }

    public ParameterRuleTO getSlaveSellPriceRuleOfOffset() {
        return slaveSellPriceRuleOfOffset;
    }

    public ParameterRuleTO getSlaveBuyOffsetRuleOfPl() {
        return slaveBuyOffsetRuleOfPl;
    }

    public ParameterRuleTO getSlaveSellOffsetRuleOfPl() {
        return slaveSellOffsetRuleOfPl;
    }

    public ParameterRuleTO getSlaveBuyPlRuleOfOffset() {
        return slaveBuyPlRuleOfOffset;
    }

    public ParameterRuleTO getSlaveSellPlRuleOfOffset() {
        return slaveSellPlRuleOfOffset;
    }

    public ParameterRuleTO getSlaveBuyPriceRuleOfPl() {
        return slaveBuyPriceRuleOfPl;
    }

    public ParameterRuleTO getSlaveSellPriceRuleOfPl() {
        return slaveSellPriceRuleOfPl;
    }

    public ParameterRuleTO getPlRule() {
        return plRule;
    }

    public ParameterRuleTO getSlaveBuyPlRuleOfPrice() {
        return slaveBuyPlRuleOfPrice;
    }

    public ParameterRuleTO getSlaveSellPlRuleOfPrice() {
        return slaveSellPlRuleOfPrice;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // The registry size of the reader serves as the protocol version. At 39 to 42 this class
        // reads two booleans and five rules after the superclass fields; from 43 on it reads two
        // booleans and all fourteen rules.
        int version = in.getRegistrySize();
        // Below 39 the read fails before super.readFrom runs, so nothing of this object is
        // changed.
        if (version < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        // Superclass fields come first, as in writeTo; the two orders must stay in step or every
        // later field is read from the wrong position.
        super.readFrom(in);
        // plRule is present only from version 43; for older streams the field keeps its current
        // value.
        if (version >= 43) {
            // The cast throws ClassCastException if the object at this position is not a
            // ParameterRuleTO.
            plRule = (ParameterRuleTO) in.readObject();
        }
        // The two flags and priceOffsetRule are read at every supported version, the flags before
        // the rule.
        priceOffsetEditable = in.readBoolean();
        priceOffsetMasterByDefault = in.readBoolean();
        priceOffsetRule = (ParameterRuleTO) in.readObject();
        if (version >= 43) {
            // From here the buy rules come before the sell rules, and each side follows the order
            // OffsetRuleOfPl, OffsetRuleOfPrice, PlRuleOfOffset, PlRuleOfPrice, PriceRuleOfOffset,
            // PriceRuleOfPl, with the Pl-related ones present only from 43.
            slaveBuyOffsetRuleOfPl = (ParameterRuleTO) in.readObject();
        }
        // Trace at version 40: after priceOffsetRule the next objects are
        // slaveBuyOffsetRuleOfPrice, slaveBuyPriceRuleOfOffset, slaveSellOffsetRuleOfPrice and
        // slaveSellPriceRuleOfOffset, in that order, and nothing else follows.
        slaveBuyOffsetRuleOfPrice = (ParameterRuleTO) in.readObject();
        if (version >= 43) {
            slaveBuyPlRuleOfOffset = (ParameterRuleTO) in.readObject();
        }
        if (version >= 43) {
            slaveBuyPlRuleOfPrice = (ParameterRuleTO) in.readObject();
        }
        slaveBuyPriceRuleOfOffset = (ParameterRuleTO) in.readObject();
        if (version >= 43) {
            slaveBuyPriceRuleOfPl = (ParameterRuleTO) in.readObject();
        }
        if (version >= 43) {
            slaveSellOffsetRuleOfPl = (ParameterRuleTO) in.readObject();
        }
        slaveSellOffsetRuleOfPrice = (ParameterRuleTO) in.readObject();
        if (version >= 43) {
            slaveSellPlRuleOfOffset = (ParameterRuleTO) in.readObject();
        }
        if (version >= 43) {
            slaveSellPlRuleOfPrice = (ParameterRuleTO) in.readObject();
        }
        slaveSellPriceRuleOfOffset = (ParameterRuleTO) in.readObject();
        if (version >= 43) {
            slaveSellPriceRuleOfPl = (ParameterRuleTO) in.readObject();
        }
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        // Mirrors readFrom field for field, with the writer's registry size as the version so the
        // same gates apply; any change to the checks or the order here must be made in readFrom
        // too.
        int version = out.getRegistrySize();
        // Throws before super.writeTo, so nothing is written for versions below 39.
        if (version < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeTo(out);
        // At version 42 this and the other eight Pl-related rules are left out, so the output
        // after the superclass data is two booleans and five rules.
        if (version >= 43) {
            out.writeObject(plRule);
        }
        // The flags are written as raw booleans, not objects, so they must be read back with
        // readBoolean at the same position.
        out.writeBoolean(priceOffsetEditable);
        out.writeBoolean(priceOffsetMasterByDefault);
        // priceOffsetRule is written at every supported version, right after the two flags.
        out.writeObject(priceOffsetRule);
        if (version >= 43) {
            out.writeObject(slaveBuyOffsetRuleOfPl);
        }
        out.writeObject(slaveBuyOffsetRuleOfPrice);
        if (version >= 43) {
            out.writeObject(slaveBuyPlRuleOfOffset);
        }
        if (version >= 43) {
            out.writeObject(slaveBuyPlRuleOfPrice);
        }
        out.writeObject(slaveBuyPriceRuleOfOffset);
        if (version >= 43) {
            out.writeObject(slaveBuyPriceRuleOfPl);
        }
        if (version >= 43) {
            out.writeObject(slaveSellOffsetRuleOfPl);
        }
        out.writeObject(slaveSellOffsetRuleOfPrice);
        if (version >= 43) {
            out.writeObject(slaveSellPlRuleOfOffset);
        }
        if (version >= 43) {
            out.writeObject(slaveSellPlRuleOfPrice);
        }
        out.writeObject(slaveSellPriceRuleOfOffset);
        if (version >= 43) {
            out.writeObject(slaveSellPriceRuleOfPl);
        }
    }

    @Override
    protected void subtractFrom(DiffableObject obj) {
        // Superclass fields are diffed first. Then each of the fourteen rules is replaced by
        // TransferObjects.diff of its own value and the same rule in other.
        super.subtractFrom(obj);
        // The cast requires obj to be an AttachOrderValidationParams; any other DiffableObject
        // throws ClassCastException.
        AttachOrderValidationParams other = (AttachOrderValidationParams) obj;
        plRule = (ParameterRuleTO) TransferObjects.diff(plRule, other.plRule);
        priceOffsetRule = (ParameterRuleTO) TransferObjects.diff(priceOffsetRule, other.priceOffsetRule);
        slaveBuyOffsetRuleOfPl = (ParameterRuleTO) TransferObjects.diff(slaveBuyOffsetRuleOfPl, other.slaveBuyOffsetRuleOfPl);
        slaveBuyOffsetRuleOfPrice = (ParameterRuleTO) TransferObjects.diff(slaveBuyOffsetRuleOfPrice, other.slaveBuyOffsetRuleOfPrice);
        slaveBuyPlRuleOfOffset = (ParameterRuleTO) TransferObjects.diff(slaveBuyPlRuleOfOffset, other.slaveBuyPlRuleOfOffset);
        slaveBuyPlRuleOfPrice = (ParameterRuleTO) TransferObjects.diff(slaveBuyPlRuleOfPrice, other.slaveBuyPlRuleOfPrice);
        slaveBuyPriceRuleOfOffset = (ParameterRuleTO) TransferObjects.diff(slaveBuyPriceRuleOfOffset, other.slaveBuyPriceRuleOfOffset);
        slaveBuyPriceRuleOfPl = (ParameterRuleTO) TransferObjects.diff(slaveBuyPriceRuleOfPl, other.slaveBuyPriceRuleOfPl);
        slaveSellOffsetRuleOfPl = (ParameterRuleTO) TransferObjects.diff(slaveSellOffsetRuleOfPl, other.slaveSellOffsetRuleOfPl);
        slaveSellOffsetRuleOfPrice = (ParameterRuleTO) TransferObjects.diff(slaveSellOffsetRuleOfPrice, other.slaveSellOffsetRuleOfPrice);
        slaveSellPlRuleOfOffset = (ParameterRuleTO) TransferObjects.diff(slaveSellPlRuleOfOffset, other.slaveSellPlRuleOfOffset);
        slaveSellPlRuleOfPrice = (ParameterRuleTO) TransferObjects.diff(slaveSellPlRuleOfPrice, other.slaveSellPlRuleOfPrice);
        slaveSellPriceRuleOfOffset = (ParameterRuleTO) TransferObjects.diff(slaveSellPriceRuleOfOffset, other.slaveSellPriceRuleOfOffset);
        slaveSellPriceRuleOfPl = (ParameterRuleTO) TransferObjects.diff(slaveSellPriceRuleOfPl, other.slaveSellPriceRuleOfPl);
    }

    /**
     * Rules are copied by reference, so the source and the copy share the same ParameterRuleTO
     * objects; the two flags are copied by value.
     */
    protected void copyTo(AttachOrderValidationParams copy) {
        super.copyTo(copy);
        AttachOrderValidationParams target = (AttachOrderValidationParams) copy;
        target.priceOffsetRule = priceOffsetRule;
        target.plRule = plRule;
        target.slaveBuyOffsetRuleOfPrice = slaveBuyOffsetRuleOfPrice;
        target.slaveSellOffsetRuleOfPrice = slaveSellOffsetRuleOfPrice;
        target.slaveBuyOffsetRuleOfPl = slaveBuyOffsetRuleOfPl;
        target.slaveSellOffsetRuleOfPl = slaveSellOffsetRuleOfPl;
        target.slaveBuyPriceRuleOfOffset = slaveBuyPriceRuleOfOffset;
        target.slaveSellPriceRuleOfOffset = slaveSellPriceRuleOfOffset;
        target.slaveBuyPriceRuleOfPl = slaveBuyPriceRuleOfPl;
        target.slaveSellPriceRuleOfPl = slaveSellPriceRuleOfPl;
        target.slaveBuyPlRuleOfPrice = slaveBuyPlRuleOfPrice;
        target.slaveSellPlRuleOfPrice = slaveSellPlRuleOfPrice;
        target.slaveBuyPlRuleOfOffset = slaveBuyPlRuleOfOffset;
        target.slaveSellPlRuleOfOffset = slaveSellPlRuleOfOffset;
        target.priceOffsetEditable = priceOffsetEditable;
        target.priceOffsetMasterByDefault = priceOffsetMasterByDefault;
    }

    @Override
    protected void addTo(DiffableObject obj) {
        // Counterpart of subtractFrom: after the superclass merges its fields, each rule becomes
        // TransferObjects.merge of its current value and the same rule in other.
        super.addTo(obj);
        AttachOrderValidationParams other = (AttachOrderValidationParams) obj;
        plRule = (ParameterRuleTO) TransferObjects.merge(plRule, other.plRule);
        priceOffsetRule = (ParameterRuleTO) TransferObjects.merge(priceOffsetRule, other.priceOffsetRule);
        slaveBuyOffsetRuleOfPl = (ParameterRuleTO) TransferObjects.merge(slaveBuyOffsetRuleOfPl, other.slaveBuyOffsetRuleOfPl);
        slaveBuyOffsetRuleOfPrice = (ParameterRuleTO) TransferObjects.merge(slaveBuyOffsetRuleOfPrice, other.slaveBuyOffsetRuleOfPrice);
        slaveBuyPlRuleOfOffset = (ParameterRuleTO) TransferObjects.merge(slaveBuyPlRuleOfOffset, other.slaveBuyPlRuleOfOffset);
        slaveBuyPlRuleOfPrice = (ParameterRuleTO) TransferObjects.merge(slaveBuyPlRuleOfPrice, other.slaveBuyPlRuleOfPrice);
        slaveBuyPriceRuleOfOffset = (ParameterRuleTO) TransferObjects.merge(slaveBuyPriceRuleOfOffset, other.slaveBuyPriceRuleOfOffset);
        slaveBuyPriceRuleOfPl = (ParameterRuleTO) TransferObjects.merge(slaveBuyPriceRuleOfPl, other.slaveBuyPriceRuleOfPl);
        slaveSellOffsetRuleOfPl = (ParameterRuleTO) TransferObjects.merge(slaveSellOffsetRuleOfPl, other.slaveSellOffsetRuleOfPl);
        slaveSellOffsetRuleOfPrice = (ParameterRuleTO) TransferObjects.merge(slaveSellOffsetRuleOfPrice, other.slaveSellOffsetRuleOfPrice);
        slaveSellPlRuleOfOffset = (ParameterRuleTO) TransferObjects.merge(slaveSellPlRuleOfOffset, other.slaveSellPlRuleOfOffset);
        slaveSellPlRuleOfPrice = (ParameterRuleTO) TransferObjects.merge(slaveSellPlRuleOfPrice, other.slaveSellPlRuleOfPrice);
        slaveSellPriceRuleOfOffset = (ParameterRuleTO) TransferObjects.merge(slaveSellPriceRuleOfOffset, other.slaveSellPriceRuleOfOffset);
        slaveSellPriceRuleOfPl = (ParameterRuleTO) TransferObjects.merge(slaveSellPriceRuleOfPl, other.slaveSellPriceRuleOfPl);
    }

    @Override
    public boolean equals(Object o) {
        // The cast below is reached only when super.equals returned true. Fields are then compared
        // in turn, and the first mismatch returns false.
        if (!super.equals(o))
            return false;
        AttachOrderValidationParams that = (AttachOrderValidationParams) o;
        // Each rule check treats two nulls as equal and a single null as unequal, and otherwise
        // defers to ParameterRuleTO.equals.
        if (plRule != null ? !plRule.equals(that.plRule) : that.plRule != null)
            return false;
        if (priceOffsetEditable != that.priceOffsetEditable)
            return false;
        if (priceOffsetMasterByDefault != that.priceOffsetMasterByDefault)
            return false;
        if (priceOffsetRule != null ? !priceOffsetRule.equals(that.priceOffsetRule) : that.priceOffsetRule != null)
            return false;
        if (slaveBuyOffsetRuleOfPl != null ? !slaveBuyOffsetRuleOfPl.equals(that.slaveBuyOffsetRuleOfPl) : that.slaveBuyOffsetRuleOfPl != null)
            return false;
        if (slaveBuyOffsetRuleOfPrice != null ? !slaveBuyOffsetRuleOfPrice.equals(that.slaveBuyOffsetRuleOfPrice) : that.slaveBuyOffsetRuleOfPrice != null)
            return false;
        if (slaveBuyPlRuleOfOffset != null ? !slaveBuyPlRuleOfOffset.equals(that.slaveBuyPlRuleOfOffset) : that.slaveBuyPlRuleOfOffset != null)
            return false;
        if (slaveBuyPlRuleOfPrice != null ? !slaveBuyPlRuleOfPrice.equals(that.slaveBuyPlRuleOfPrice) : that.slaveBuyPlRuleOfPrice != null)
            return false;
        if (slaveBuyPriceRuleOfOffset != null ? !slaveBuyPriceRuleOfOffset.equals(that.slaveBuyPriceRuleOfOffset) : that.slaveBuyPriceRuleOfOffset != null)
            return false;
        if (slaveBuyPriceRuleOfPl != null ? !slaveBuyPriceRuleOfPl.equals(that.slaveBuyPriceRuleOfPl) : that.slaveBuyPriceRuleOfPl != null)
            return false;
        if (slaveSellOffsetRuleOfPl != null ? !slaveSellOffsetRuleOfPl.equals(that.slaveSellOffsetRuleOfPl) : that.slaveSellOffsetRuleOfPl != null)
            return false;
        if (slaveSellOffsetRuleOfPrice != null ? !slaveSellOffsetRuleOfPrice.equals(that.slaveSellOffsetRuleOfPrice) : that.slaveSellOffsetRuleOfPrice != null)
            return false;
        if (slaveSellPlRuleOfOffset != null ? !slaveSellPlRuleOfOffset.equals(that.slaveSellPlRuleOfOffset) : that.slaveSellPlRuleOfOffset != null)
            return false;
        if (slaveSellPlRuleOfPrice != null ? !slaveSellPlRuleOfPrice.equals(that.slaveSellPlRuleOfPrice) : that.slaveSellPlRuleOfPrice != null)
            return false;
        if (slaveSellPriceRuleOfOffset != null ? !slaveSellPriceRuleOfOffset.equals(that.slaveSellPriceRuleOfOffset) : that.slaveSellPriceRuleOfOffset != null)
            return false;
        if (slaveSellPriceRuleOfPl != null ? !slaveSellPriceRuleOfPl.equals(that.slaveSellPriceRuleOfPl) : that.slaveSellPriceRuleOfPl != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds in the fields in the same order equals compares them, multiplying by 31 at each
        // step; a null rule counts as 0, and a flag as 1 or 0. Example: with super.hashCode() = 7,
        // plRule null and priceOffsetEditable true, result goes 217 then 6728. Overflow wraps as
        // int arithmetic does.
        int result = super.hashCode();
        result = 31 * result + (plRule != null ? plRule.hashCode() : 0);
        result = 31 * result + (priceOffsetEditable ? 1 : 0);
        result = 31 * result + (priceOffsetMasterByDefault ? 1 : 0);
        result = 31 * result + (priceOffsetRule != null ? priceOffsetRule.hashCode() : 0);
        result = 31 * result + (slaveBuyOffsetRuleOfPl != null ? slaveBuyOffsetRuleOfPl.hashCode() : 0);
        result = 31 * result + (slaveBuyOffsetRuleOfPrice != null ? slaveBuyOffsetRuleOfPrice.hashCode() : 0);
        result = 31 * result + (slaveBuyPlRuleOfOffset != null ? slaveBuyPlRuleOfOffset.hashCode() : 0);
        result = 31 * result + (slaveBuyPlRuleOfPrice != null ? slaveBuyPlRuleOfPrice.hashCode() : 0);
        result = 31 * result + (slaveBuyPriceRuleOfOffset != null ? slaveBuyPriceRuleOfOffset.hashCode() : 0);
        result = 31 * result + (slaveBuyPriceRuleOfPl != null ? slaveBuyPriceRuleOfPl.hashCode() : 0);
        result = 31 * result + (slaveSellOffsetRuleOfPl != null ? slaveSellOffsetRuleOfPl.hashCode() : 0);
        result = 31 * result + (slaveSellOffsetRuleOfPrice != null ? slaveSellOffsetRuleOfPrice.hashCode() : 0);
        result = 31 * result + (slaveSellPlRuleOfOffset != null ? slaveSellPlRuleOfOffset.hashCode() : 0);
        result = 31 * result + (slaveSellPlRuleOfPrice != null ? slaveSellPlRuleOfPrice.hashCode() : 0);
        result = 31 * result + (slaveSellPriceRuleOfOffset != null ? slaveSellPriceRuleOfOffset.hashCode() : 0);
        result = 31 * result + (slaveSellPriceRuleOfPl != null ? slaveSellPriceRuleOfPl.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // The nested rules get makeReadOnly only when the superclass call returns true, and that
        // result is returned unchanged; the two flags are primitives and need no such step.
        if (super.makeReadOnly()) {
            plRule.makeReadOnly();
            priceOffsetRule.makeReadOnly();
            slaveBuyOffsetRuleOfPl.makeReadOnly();
            slaveBuyOffsetRuleOfPrice.makeReadOnly();
            slaveBuyPlRuleOfOffset.makeReadOnly();
            slaveBuyPlRuleOfPrice.makeReadOnly();
            slaveBuyPriceRuleOfOffset.makeReadOnly();
            slaveBuyPriceRuleOfPl.makeReadOnly();
            slaveSellOffsetRuleOfPl.makeReadOnly();
            slaveSellOffsetRuleOfPrice.makeReadOnly();
            slaveSellPlRuleOfOffset.makeReadOnly();
            slaveSellPlRuleOfPrice.makeReadOnly();
            slaveSellPriceRuleOfOffset.makeReadOnly();
            slaveSellPriceRuleOfPl.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        return null;
    }

    @Override
    public String toString() {
        // The text names the class with a TO suffix, lists plRule, the flags and the remaining
        // rules, and ends with the superclass text.
        return "AttachOrderValidationParamsTO{" +
                "plRule=" + plRule +
                ", priceOffsetEditable=" + priceOffsetEditable +
                ", priceOffsetMasterByDefault=" + priceOffsetMasterByDefault +
                ", priceOffsetRule=" + priceOffsetRule +
                ", slaveBuyOffsetRuleOfPl=" + slaveBuyOffsetRuleOfPl +
                ", slaveBuyOffsetRuleOfPrice=" + slaveBuyOffsetRuleOfPrice +
                ", slaveBuyPlRuleOfOffset=" + slaveBuyPlRuleOfOffset +
                ", slaveBuyPlRuleOfPrice=" + slaveBuyPlRuleOfPrice +
                ", slaveBuyPriceRuleOfOffset=" + slaveBuyPriceRuleOfOffset +
                ", slaveBuyPriceRuleOfPl=" + slaveBuyPriceRuleOfPl +
                ", slaveSellOffsetRuleOfPl=" + slaveSellOffsetRuleOfPl +
                ", slaveSellOffsetRuleOfPrice=" + slaveSellOffsetRuleOfPrice +
                ", slaveSellPlRuleOfOffset=" + slaveSellPlRuleOfOffset +
                ", slaveSellPlRuleOfPrice=" + slaveSellPlRuleOfPrice +
                ", slaveSellPriceRuleOfOffset=" + slaveSellPriceRuleOfOffset +
                ", slaveSellPriceRuleOfPl=" + slaveSellPriceRuleOfPl +
                ", " + super.toString() +
                '}';
    }
}
