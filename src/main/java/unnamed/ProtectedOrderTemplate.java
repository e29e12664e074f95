/*
 * Combines a main priced order template with optional take-profit and stop-loss attach templates,
 * each paired with an enable flag. Setters first require the object to be writable and reject null
 * templates, so the three template fields start and stay non-null through them. Stream methods
 * write superclass fields, then the main template, the stop-loss flag and template, and the
 * take-profit flag and template; readFrom must read them in that same order. Diff and merge apply
 * only to the three templates, while copy, equality, hashing and streaming also cover the two
 * flags.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * An order template with (optional) stoploss and takeprofit orders attached.
 */
public class ProtectedOrderTemplate extends OrderTemplate implements Diffable {
    /**
     * Frozen shared prototype returned by blank(). By default both sub-orders are disabled.
     */
    public static final ProtectedOrderTemplate DEFAULT = new ProtectedOrderTemplate();

    static {
        DEFAULT.makeReadOnly();
    }

    /**
     * Defaults to the market template. It must be non-null because makeReadOnly calls into it.
     */
    private PricedOrderTemplate orderTemplate = MarketOrderTemplate.INSTANCE;

    /**
     * Defaults to false. The take-profit template is still kept and streamed while the flag is
     * off.
     */
    private boolean takeProfitEnabled;

    private AttachOrderTemplate takeProfitTemplate = LimitAttachOrderTemplate.INSTANCE;

    private boolean stopLossEnabled;

    /**
     * Default stop-loss template. It is non-null, which makeReadOnly relies on.
     */
    private AttachOrderTemplate stopLossTemplate = StopAttachOrderTemplate.DEFAULT;

    /**
     * Retrieves the main order template
     *
     * @return the order template
     */
    public PricedOrderTemplate getOrderTemplate() {
        return orderTemplate;
    }

    /**
     * Sets the main order template
     *
     * @param orderTemplate the order template
     */
    public void setOrderTemplate(PricedOrderTemplate orderTemplate) {
        // ensureWritable runs before the null check, so on a frozen instance the write guard is
        // the check that fails.
        ensureWritable();
        checkNotNull(orderTemplate);
        this.orderTemplate = orderTemplate;
    }

    /**
     * Changes the state of the Take Profit sub-order
     *
     * @param takeProfitEnabled true if the TP sub-order must be created; false otherwise
     */
    public void setTakeProfitEnabled(boolean takeProfitEnabled) {
        // Only flips the flag and leaves takeProfitTemplate as it is.
        ensureWritable();
        this.takeProfitEnabled = takeProfitEnabled;
    }

    /**
     * Sets the Take Profit sub-order template
     *
     * @param takeProfitTemplate the TP order template
     */
    public void setTakeProfitTemplate(AttachOrderTemplate takeProfitTemplate) {
        ensureWritable();
        checkNotNull(takeProfitTemplate);
        this.takeProfitTemplate = takeProfitTemplate;
    }

    /**
     * Changes the state of the Stop Loss sub-order
     *
     * @param stopLossEnabled true if the SL sub-order must be created; false otherwise
     */
    public void setStopLossEnabled(boolean stopLossEnabled) {
        // Only flips the flag and leaves stopLossTemplate as it is.
        ensureWritable();
        this.stopLossEnabled = stopLossEnabled;
    }

    /**
     * Sets the Stop Loss sub-order template
     *
     * @param stopLossTemplate the SL order template
     */
    public void setStopLossTemplate(AttachOrderTemplate stopLossTemplate) {
        ensureWritable();
        checkNotNull(stopLossTemplate);
        this.stopLossTemplate = stopLossTemplate;
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        // Rejects protocol versions below 39, and writeTo applies the same limit.
        int version = reader.getRegistrySize();
        if (version < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(reader);
        orderTemplate = (PricedOrderTemplate)reader.readObject();
        // The flag-then-template pairs come stop-loss first, matching writeTo.
        stopLossEnabled = reader.readBoolean();
        stopLossTemplate = (AttachOrderTemplate)reader.readObject();
        takeProfitEnabled = reader.readBoolean();
        takeProfitTemplate = (AttachOrderTemplate)reader.readObject();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int version = writer.getRegistrySize();
        if (version < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(writer);
        writer.writeObject(orderTemplate);
        writer.writeBoolean(stopLossEnabled);
        writer.writeObject(stopLossTemplate);
        writer.writeBoolean(takeProfitEnabled);
        writer.writeObject(takeProfitTemplate);
    }

    @Override
    protected void subtractFrom(DiffableObject prototype) {
        // The two boolean flags are left out of the diff, and only the template references are
        // reduced against the prototype.
        super.subtractFrom(prototype);
        ProtectedOrderTemplate prot = (ProtectedOrderTemplate)prototype;
        this.orderTemplate = (PricedOrderTemplate)TransferObjects.diff(this.orderTemplate, prot.orderTemplate);
        this.stopLossTemplate = (AttachOrderTemplate)TransferObjects.diff(this.stopLossTemplate, prot.stopLossTemplate);
        this.takeProfitTemplate = (AttachOrderTemplate)TransferObjects.diff(this.takeProfitTemplate, prot.takeProfitTemplate);
    }

    /**
     * Copies all five fields by reference, so the nested templates are shared with the copy.
     */
    protected void copyTo(ProtectedOrderTemplate consumer) {
        super.copyTo(consumer);
        ProtectedOrderTemplate prot = (ProtectedOrderTemplate)consumer;
        prot.orderTemplate = this.orderTemplate;
        prot.takeProfitEnabled = this.takeProfitEnabled;
        prot.takeProfitTemplate = this.takeProfitTemplate;
        prot.stopLossEnabled = this.stopLossEnabled;
        prot.stopLossTemplate = this.stopLossTemplate;
    }

    @Override
    protected void addTo(DiffableObject state) {
        // Merges the three templates from state. As in subtractFrom, the flags are not merged.
        super.addTo(state);
        ProtectedOrderTemplate prot = (ProtectedOrderTemplate)state;
        this.orderTemplate = (PricedOrderTemplate)TransferObjects.merge(this.orderTemplate, prot.orderTemplate);
        this.stopLossTemplate = (AttachOrderTemplate)TransferObjects.merge(this.stopLossTemplate, prot.stopLossTemplate);
        this.takeProfitTemplate = (AttachOrderTemplate)TransferObjects.merge(this.takeProfitTemplate, prot.takeProfitTemplate);
    }

    @Override
    public boolean equals(Object o) {
        // The cast below assumes that super.equals has already rejected objects of other types.
        if (!super.equals(o)) return false;
        ProtectedOrderTemplate protectedOrderTemplate = (ProtectedOrderTemplate) o;
        if (this.orderTemplate != null ? !this.orderTemplate.equals(protectedOrderTemplate.orderTemplate) : protectedOrderTemplate.orderTemplate != null)
            return false;
        if (this.stopLossEnabled != protectedOrderTemplate.stopLossEnabled) return false;
        if (this.stopLossTemplate != null ? !this.stopLossTemplate.equals(protectedOrderTemplate.stopLossTemplate) : protectedOrderTemplate.stopLossTemplate != null)
            return false;
        if (this.takeProfitEnabled != protectedOrderTemplate.takeProfitEnabled) return false;
        if (this.takeProfitTemplate != null ? !this.takeProfitTemplate.equals(protectedOrderTemplate.takeProfitTemplate) : protectedOrderTemplate.takeProfitTemplate != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.orderTemplate != null ? this.orderTemplate.hashCode() : 0);
        // Each boolean contributes 1 or 0. Fields are combined in the same order that equals
        // checks them.
        result = 31 * result + (this.stopLossEnabled ? 1 : 0);
        result = 31 * result + (this.stopLossTemplate != null ? this.stopLossTemplate.hashCode() : 0);
        result = 31 * result + (this.takeProfitEnabled ? 1 : 0);
        result = 31 * result + (this.takeProfitTemplate != null ? this.takeProfitTemplate.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // Freezes the three nested templates only when the superclass reports that it has just
        // become read-only.
        if (super.makeReadOnly()) {
            this.orderTemplate.makeReadOnly();
            this.stopLossTemplate.makeReadOnly();
            this.takeProfitTemplate.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        // Creates a new instance and fills all fields from this one through copyTo.
        ProtectedOrderTemplate copy = new ProtectedOrderTemplate();
        this.copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "ProtectedOrderTemplateTO{" + "orderTemplate=" + this.orderTemplate + ", " + "stopLossEnabled=" + this.stopLossEnabled + ", " + "stopLossTemplate=" + this.stopLossTemplate + ", " + "takeProfitEnabled=" + this.takeProfitEnabled + ", " + "takeProfitTemplate=" + this.takeProfitTemplate + ", " + super.toString() + "}";
    }
}
