/*
 * Holds the validation settings for alerted attach orders (a trigger price rule and a list of
 * available order types) on top of the inherited attach-order validation parameters. Every stream,
 * diff, merge, copy, equality and read-only override first delegates to the superclass and then
 * handles these two fields. readFrom and writeTo must keep the same wire order: superclass fields,
 * then the order types, then the trigger rule. The frozen DEFAULT instance is the blank prototype
 * that diffs are taken against.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Stores validation parameters for alerted attach orders
 */
public class AlertedAttachOrderValidationParams extends AttachOrderValidationParams implements Diffable {

    /**
     * Shared prototype returned by blank(). The static block freezes it, so it must never be
     * modified.
     */
    public static final AlertedAttachOrderValidationParams DEFAULT = new AlertedAttachOrderValidationParams();

    static {
        DEFAULT.makeReadOnly();
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    /**
     * Starts as a non-null default because makeReadOnly dereferences this field without a null
     * check.
     */
    private ParameterRuleTO triggerPriceRule = ParameterRuleTO.DEFAULT;

    private ElementList availableOrderTypes = ElementList.EMPTY_LIST;

    /**
     * The rules for order trigger price
     */
    public ParameterRuleTO getTriggerPriceRule() {
        return this.triggerPriceRule;
    }

    public ElementList getAvailableOrderTypes() {
        return availableOrderTypes;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        // The reader's registry size acts as the protocol version. This class refuses to read
        // streams below 92, and writeTo applies the same limit.
        int version = reader.getRegistrySize();
        if (version < 92)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(reader);
        // The order must mirror writeTo: the order types are read before the trigger rule.
        this.availableOrderTypes = (ElementList)reader.readObject();
        this.triggerPriceRule = (ParameterRuleTO)reader.readObject();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int version = writer.getRegistrySize();
        if (version < 92)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(writer);
        writer.writeObject(this.availableOrderTypes);
        writer.writeObject(this.triggerPriceRule);
    }

    @Override
    protected void subtractFrom(DiffableObject prototype) {
        // Replaces each field in place with its difference from the prototype's field, after the
        // superclass has reduced its own fields.
        super.subtractFrom(prototype);
        AlertedAttachOrderValidationParams prot = (AlertedAttachOrderValidationParams)prototype;
        this.availableOrderTypes = (ElementList)TransferObjects.diff(this.availableOrderTypes, prot.availableOrderTypes);
        this.triggerPriceRule = (ParameterRuleTO)TransferObjects.diff(this.triggerPriceRule, prot.triggerPriceRule);
    }

    /**
     * Copies references, so the copy shares the same ParameterRuleTO and ElementList instances as
     * this object.
     */
    protected void copyTo(AlertedAttachOrderValidationParams consumer) {
        super.copyTo(consumer);
        AlertedAttachOrderValidationParams prot = (AlertedAttachOrderValidationParams)consumer;
        prot.triggerPriceRule = this.triggerPriceRule;
        prot.availableOrderTypes = this.availableOrderTypes;
    }

    @Override
    protected void addTo(DiffableObject state) {
        // Merges the fields of state into this object's fields, the reverse step of subtractFrom.
        super.addTo(state);
        AlertedAttachOrderValidationParams prot = (AlertedAttachOrderValidationParams)state;
        this.availableOrderTypes = (ElementList)TransferObjects.merge(this.availableOrderTypes, prot.availableOrderTypes);
        this.triggerPriceRule = (ParameterRuleTO)TransferObjects.merge(this.triggerPriceRule, prot.triggerPriceRule);
    }

    @Override
    public boolean equals(Object o) {
        // The cast below assumes that any o accepted by super.equals is an
        // AlertedAttachOrderValidationParams.
        if (!super.equals(o)) return false;
        AlertedAttachOrderValidationParams alertedAttachOrderValidationParamsTO = (AlertedAttachOrderValidationParams) o;
        if (this.availableOrderTypes != null ? !this.availableOrderTypes.equals(alertedAttachOrderValidationParamsTO.availableOrderTypes) : alertedAttachOrderValidationParamsTO.availableOrderTypes != null)
            return false;
        if (this.triggerPriceRule != null ? !this.triggerPriceRule.equals(alertedAttachOrderValidationParamsTO.triggerPriceRule) : alertedAttachOrderValidationParamsTO.triggerPriceRule != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Combines the same two fields that equals compares, each with the multiplier 31. A null
        // field counts as 0.
        result = 31 * result + (this.availableOrderTypes != null ? this.availableOrderTypes.hashCode() : 0);
        result = 31 * result + (this.triggerPriceRule != null ? this.triggerPriceRule.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // Freezes the nested objects only when the superclass call returns true. Otherwise it
        // returns false without touching them.
        if (super.makeReadOnly()) {
            this.availableOrderTypes.makeReadOnly();
            this.triggerPriceRule.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        // Builds a fresh instance and fills it through copyTo, so the copy holds the same field
        // references.
        AlertedAttachOrderValidationParams copy = new AlertedAttachOrderValidationParams();
        this.copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "AlertedAttachOrderValidationParamsTO{" + "availableOrderTypes=" + this.availableOrderTypes + ", " + "triggerPriceRule=" + this.triggerPriceRule + ", " + super.toString() + "}";
    }
}
