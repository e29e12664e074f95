/*
 * Holds two permission flags and a list of condition validations as a diffable value that can be
 * read from and written to a versioned data stream. Setters go through ensureWritable. The
 * serializer, diff (subtractFrom) and merge (addTo) hooks assign fields directly. blank() returns
 * a shared INSTANCE that the static block marks read-only. createCopy fills a fresh object through
 * copyInto.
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

public class OrderEditorConditionsData extends DiffableObject implements Diffable {
    /**
     * A public field, so it can be reassigned from outside; makeReadOnly still assumes it is not
     * null.
     */
    public ElementList conditionsValidations;
    /**
     * Both flags start false and are set by their setters, readFrom or copyInto; subtractFrom and
     * addTo leave them as they are and only recompute the list.
     */
    private boolean canEditConditions;
    private boolean canHaveConditions;

    /**
     * Shared default returned by blank(): both flags false and the empty list, marked read-only by
     * the static block below, so every caller gets this one object.
     */
    public static final OrderEditorConditionsData INSTANCE = new OrderEditorConditionsData();

    static {
        INSTANCE.makeReadOnly();
    }

    public DiffableObject blank() {
        return INSTANCE;
    }

    public OrderEditorConditionsData() {
        conditionsValidations = ElementList.EMPTY_LIST;
    }

    public boolean isCanEditConditions() {
        return canEditConditions;
    }

    public boolean isCanHaveConditions() {
        return canHaveConditions;
    }

    public void setCanEditConditions(boolean canEditConditions) {
        ensureWritable();
        this.canEditConditions = canEditConditions;
    }

    public void setCanHaveConditions(boolean canHaveConditions) {
        ensureWritable();
        this.canHaveConditions = canHaveConditions;
    }

    public void readFrom(DataReader dataReader) throws IOException {
        int i = dataReader.getRegistrySize();
        // The registry size is what the error message reports as the protocol version. At 85 this
        // throws InvalidObjectException before anything is read. At 86 or more it reads the base
        // data, the two booleans and then the list.
        if (i < 86) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(i).toString());
        } else {
            // Base data comes first on the stream, so it must be read before the flags, in the
            // same order writeTo writes them.
            super.readFrom(dataReader);
            canEditConditions = dataReader.readBoolean();
            canHaveConditions = dataReader.readBoolean();
            conditionsValidations = (ElementList)dataReader.readObject();
            return;
        }
    }

    public void writeTo(DataWriter dataWriter) throws IOException {
        int i = dataWriter.getRegistrySize();
        if (i < 86) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(i).toString());
        } else {
            super.writeTo(dataWriter);
            dataWriter.writeBoolean(canEditConditions);
            dataWriter.writeBoolean(canHaveConditions);
            dataWriter.writeObject(conditionsValidations);
            return;
        }
    }

    protected void subtractFrom(DiffableObject diffableobject) {
        super.subtractFrom(diffableobject);
        OrderEditorConditionsData ordereditorconditionsdata = (OrderEditorConditionsData)diffableobject;
        // Only the list takes part: the result of TransferObjects.diff of this list and the other
        // object's list replaces this reference.
        conditionsValidations = (ElementList)TransferObjects.diff(conditionsValidations, ordereditorconditionsdata.conditionsValidations);
    }

    /**
     * Copies base data through copyBase, then each field by reference, so the copy shares the same
     * list object as the source.
     */
    protected void copyInto(OrderEditorConditionsData target) {
        super.copyBase(target);
        OrderEditorConditionsData ordereditorconditionsdata = (OrderEditorConditionsData)target;
        ordereditorconditionsdata.canHaveConditions = canHaveConditions;
        ordereditorconditionsdata.canEditConditions = canEditConditions;
        ordereditorconditionsdata.conditionsValidations = conditionsValidations;
    }

    protected void addTo(DiffableObject diffableobject) {
        super.addTo(diffableobject);
        OrderEditorConditionsData ordereditorconditionsdata = (OrderEditorConditionsData)diffableobject;
        conditionsValidations = (ElementList)TransferObjects.merge(conditionsValidations, ordereditorconditionsdata.conditionsValidations);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        // Reached only after super.equals accepted obj, which the cast depends on; two null lists
        // count as equal, and a null list against a non-null one does not.
        OrderEditorConditionsData ordereditorconditionsdata = (OrderEditorConditionsData)obj;
        if (canEditConditions != ordereditorconditionsdata.canEditConditions) {
            return false;
        }
        if (canHaveConditions != ordereditorconditionsdata.canHaveConditions) {
            return false;
        }
        if (conditionsValidations != null) {
            if (!conditionsValidations.equals(ordereditorconditionsdata.conditionsValidations)) {
                return false;
            }
        } else if (ordereditorconditionsdata.conditionsValidations != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = super.hashCode();
        // Folds the fields equals compares, multiplying by 31 before each; with base hash h,
        // canEditConditions true and canHaveConditions false, i is 31*(31*h+1) after these two
        // lines.
        i = 31 * i + (canEditConditions ? 1 : 0);
        i = 31 * i + (canHaveConditions ? 1 : 0);
        i = 31 * i + (conditionsValidations == null ? 0 : conditionsValidations.hashCode());
        return i;
    }


    @Override
    public boolean makeReadOnly() {
        // The list is made read-only only when the base call returns true, and that same result is
        // passed back to the caller.
        if (super.makeReadOnly()) {
            conditionsValidations.makeReadOnly();
            return true;
        }
        return false;
    }

    protected Object createCopy() {
        OrderEditorConditionsData ordereditorconditionsdata = new OrderEditorConditionsData();
        copyInto(ordereditorconditionsdata);
        return ordereditorconditionsdata;
    }

    public String toString() {
        return (new StringBuffer()).append("OrderEditorConditionsDataTO{").append("canEditConditions=").append(canEditConditions).append(", ").append("canHaveConditions=").append(canHaveConditions).append(", ").append("conditionsValidations=").append(conditionsValidations).append(", ").append(super.toString()).append("}").toString();
    }


}
