/*
 * Abstract base that holds two flags, editable and visible, as a diffable value with versioned
 * serialization, copying, value equality and a string form. Both flags are read and written only
 * at registry sizes of 94 or more: base data first, then editable, then visible. There are no
 * setters, so within this class the flags change only through readFrom or copyInto.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class ParamState extends DiffableObject implements Diffable {
    private boolean editable;
    private boolean visible;

    public void readFrom(DataReader dataReader) throws IOException {
        int i = dataReader.getRegistrySize();
        // At size 93 this throws InvalidObjectException before any data, base included, is read;
        // writeTo applies the same gate so both sides agree.
        if (i < 94) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(i).toString());
        } else {
            super.readFrom(dataReader);
            editable = dataReader.readBoolean();
            visible = dataReader.readBoolean();
            return;
        }
    }

    public void writeTo(DataWriter dataWriter) throws IOException {
        int i = dataWriter.getRegistrySize();
        if (i < 94) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(i).toString());
        } else {
            super.writeTo(dataWriter);
            dataWriter.writeBoolean(editable);
            dataWriter.writeBoolean(visible);
            return;
        }
    }

    /**
     * Copies base data via copyBase, then both flags. It is protected, so a subclass's copy logic
     * can call it with a target of its own type.
     */
    protected void copyInto(ParamState target) {
        super.copyBase(target);
        ParamState paramstate = (ParamState)target;
        paramstate.editable = editable;
        paramstate.visible = visible;
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        ParamState paramstate = (ParamState)obj;
        if (editable != paramstate.editable) {
            return false;
        }
        return visible == paramstate.visible;
    }

    public int hashCode() {
        int i = super.hashCode();
        // With base hash h, editable true and visible true give 31*(31*h+1)+1.
        i = 31 * i + (editable ? 1 : 0);
        i = 31 * i + (visible ? 1 : 0);
        return i;
    }

    protected Object createCopy() {
        return null;
    }

    public String toString() {
        return (new StringBuffer()).append("ParamStateTO{").append("editable=").append(editable).append(", ").append("visible=").append(visible).append(", ").append(super.toString()).append("}").toString();
    }


    public boolean isEditable() {
        return editable;
    }

    public boolean isVisible() {
        return visible;
    }
}
