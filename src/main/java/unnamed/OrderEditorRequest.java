/*
 * Carries one order-editor request: an action plus the context, template and order parameters it
 * applies to, and a forceRequestDummy string. The three public order methods all go through
 * assign, which checks writability and nulls before storing the arguments with VALIDATE,
 * CHANGE_VALIDATION_PARAMS or ISSUE as the action. isValid accepts only ISSUE, and isDefault
 * compares against the frozen DEFAULT. Copying, diffing against a base, freezing and streaming all
 * work field by field, and all five fields are written for every supported version.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderEditorRequest extends ChangeRequest implements Diffable {

    /**
     * Frozen shared instance. blank() returns it and isDefault compares against it.
     */
    public static final OrderEditorRequest DEFAULT = new OrderEditorRequest();
    static {
        DEFAULT.makeReadOnly();
    }

    private OrderEditorAction action;
    private OrderEditorContext context;
    private String forceRequestDummy;
    private OrderEditorParameters3 parameters;

    private OrderTemplate template;

    /**
     * Every field starts at a non-null shared instance so that makeReadOnly and isValid can
     * dereference without checks.
     */
    public OrderEditorRequest() {
        // parameters starts as the frozen OrderEditorParameters3.DEFAULT, so getParameters() on a
        // new request returns that shared object until an order method stores the caller's
        // instance.
        context = OrderEditorContext.INSTANCE;
        action = OrderEditorAction.UNDEFINED;
        template = MarketOrderTemplate.INSTANCE;
        parameters = OrderEditorParameters3.DEFAULT;
        forceRequestDummy = "";
    }

    @Override
    protected Object createCopy() {
        OrderEditorRequest copy = new OrderEditorRequest();
        copyTo(copy);
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        // The cast throws ClassCastException if super.equals accepts another type. After that, all
        // five fields must match.
        if (!super.equals(obj)) {
            return false;
        }
        OrderEditorRequest other = (OrderEditorRequest) obj;
        if (action != null ? !action.equals(other.action) : other.action != null) return false;
        if (context != null ? !context.equals(other.context) : other.context != null) return false;
        if (forceRequestDummy != null ? !forceRequestDummy.equals(other.forceRequestDummy) : other.forceRequestDummy != null)
            return false;
        if (parameters != null ? !parameters.equals(other.parameters) : other.parameters != null) return false;
        if (template != null ? !template.equals(other.template) : other.template != null) return false;
        return true;
    }

    public String getForceRequestDummy() {
        return forceRequestDummy;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals, so equal requests hash alike.
        int result = super.hashCode();
        result = 31 * result + (action != null ? action.hashCode() : 0);
        result = 31 * result + (context != null ? context.hashCode() : 0);
        result = 31 * result + (forceRequestDummy != null ? forceRequestDummy.hashCode() : 0);
        result = 31 * result + (parameters != null ? parameters.hashCode() : 0);
        result = 31 * result + (template != null ? template.hashCode() : 0);
        return result;
    }

    @Override
    public boolean isValid() {
        // Only the ISSUE action counts as valid. A request built through submitOrder or
        // replaceOrder therefore returns false.
        return action.equals(OrderEditorAction.ISSUE);
    }

    @Override
    public boolean isDefault() {
        // True only when every field and the base state equal those of DEFAULT.
        return equals(DEFAULT);
    }

    public OrderEditorAction getAction() {
        return action;
    }

    public OrderEditorContext getContext() {
        return context;
    }

    public OrderEditorParameters3 getParameters() {
        return parameters;
    }

    public OrderTemplate getTemplate() {
        return template;
    }

    public void submitOrder(OrderEditorContext context, OrderTemplate template, OrderEditorParameters3 parameters) {
        // Stores the arguments with the VALIDATE action, after which isValid returns false.
        assign(context, template, parameters, OrderEditorAction.VALIDATE);
    }

    public void replaceOrder(OrderEditorContext context, OrderTemplate template, OrderEditorParameters3 parameters) {
        // Same as submitOrder, but with the CHANGE_VALIDATION_PARAMS action.
        assign(context, template, parameters, OrderEditorAction.CHANGE_VALIDATION_PARAMS);
    }

    /**
     * Sets the ISSUE action, which is the same one isValid tests for.
     */
    public void issueOrder(OrderEditorContext context, OrderTemplate template, OrderEditorParameters3 parameters) {
        assign(context, template, parameters, OrderEditorAction.ISSUE);
    }

    private void assign(OrderEditorContext context,
            OrderTemplate template, OrderEditorParameters3 parameters, OrderEditorAction action) {
        // Writability is checked first, and all three arguments are null-checked before any field
        // changes, so a failed check leaves the request as it was. action itself is not checked,
        // because each caller passes a constant.
        ensureWritable();
        checkNotNull(context);
        checkNotNull(template);
        checkNotNull(parameters);

        this.action = action;
        this.parameters = parameters;
        this.context = context;
        this.template = template;
    }

    @Override
    public boolean makeReadOnly() {
        // Freezes the four nested objects when the base call returns true. forceRequestDummy is a
        // String, which is immutable and needs no freezing.
        if (super.makeReadOnly()) {
            action.makeReadOnly();
            context.makeReadOnly();
            parameters.makeReadOnly();
            template.makeReadOnly();
            return true;
        }
        return false;
    }

    public void setForceRequestDummy(String forceRequestDummy) {
        ensureWritable();
        checkNotNull(forceRequestDummy);
        this.forceRequestDummy = forceRequestDummy;
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        // Every field here is an object, so each goes through nullIfEqual against base. addTo
        // mirrors this with firstNonNull over the same five fields.
        super.subtractFrom(base);
        OrderEditorRequest o = (OrderEditorRequest) base;
        action = (OrderEditorAction) TransferObjects.nullIfEqual(action, o.action);
        context = (OrderEditorContext) TransferObjects.nullIfEqual(context, o.context);
        forceRequestDummy = (String) TransferObjects.nullIfEqual(forceRequestDummy, o.forceRequestDummy);
        parameters = (OrderEditorParameters3) TransferObjects.nullIfEqual(parameters, o.parameters);
        template = (OrderTemplate) TransferObjects.nullIfEqual(template, o.template);
    }

    protected void copyTo(OrderEditorRequest copy) {
        // Delegates the base part to super.copyTo, then shares all five references with the copy.
        // That includes parameters, which may be an object the caller still holds.
        super.copyTo(copy);
        OrderEditorRequest o = (OrderEditorRequest) copy;
        o.action = action;
        o.context = context;
        o.template = template;
        o.parameters = parameters;
        o.forceRequestDummy = forceRequestDummy;
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        OrderEditorRequest other = (OrderEditorRequest) base;
        action = (OrderEditorAction) TransferObjects.firstNonNull(action, other.action);
        context = (OrderEditorContext) TransferObjects.firstNonNull(context, other.context);
        forceRequestDummy = (String) TransferObjects.firstNonNull(forceRequestDummy, other.forceRequestDummy);
        parameters = (OrderEditorParameters3) TransferObjects.firstNonNull(parameters, other.parameters);
        template = (OrderTemplate) TransferObjects.firstNonNull(template, other.template);
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        // Below version 39 nothing is written and InvalidObjectException is thrown. From 39 on,
        // all five fields follow the base part unconditionally, in the order readFrom expects.
        int version = writer.getRegistrySize();
        if (version < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeTo(writer);
        writer.writeObject(action);
        writer.writeObject(context);
        writer.writeString(forceRequestDummy);
        writer.writeObject(parameters);
        writer.writeObject(template);
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        // Reads in exactly the order writeTo writes. Each cast throws ClassCastException if the
        // stream holds a different type at that position.
        int version = reader.getRegistrySize();
        if (version < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readFrom(reader);
        action = (OrderEditorAction) reader.readObject();
        context = (OrderEditorContext) reader.readObject();
        forceRequestDummy = reader.readString();
        parameters = (OrderEditorParameters3) reader.readObject();
        template = (OrderTemplate) reader.readObject();
    }

    @Override
    public String toString() {
        return "OrderEditorRequest{" + "action=" + action + ", " + "context=" + context + ", " + "forceRequestDummy=" + forceRequestDummy + ", " + "parameters=" + parameters + ", " + "template=" + template + ", " + super.toString() + "}";
    }

}
