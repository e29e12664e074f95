/*
 * A change request that names an agreement by id and carries the action to take on it, plus a list
 * of value questions. The type is refused below protocol version 101, and the question list is on
 * the wire only from version 114 on. readFrom and writeTo apply the same version checks in the
 * same field order. Diffing, copying, equality and hashing all cover the same three fields, and
 * isDefault compares against the frozen INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;

public class AgreementUpdateActionRequest extends ChangeRequest implements Diffable {
    public static final AgreementUpdateActionRequest INSTANCE = new AgreementUpdateActionRequest(); static {INSTANCE.makeReadOnly();}


    /**
     * Starts as an empty string rather than null.
     */
    private String agreementId = "";

    /**
     * A new request defaults to APPROVE; isDefault therefore treats an APPROVE request with no
     * other changes as the default.
     */
    private AgreementAction actionEnum = AgreementAction.APPROVE;

	@Override
	public boolean isDefault() {
        // Full equality with INSTANCE: every field, plus whatever super.equals compares, must
        // match the defaults.
        return equals(INSTANCE);
	}

	@Override
	public DiffableObject blank() {
        return INSTANCE;
	}

    /**
     * Starts as the shared empty list, which is also what a reader keeps on a version that does
     * not carry the field.
     */
    private ElementList valueQuestions = ElementList.EMPTY_LIST;

	@Override
	public void readFrom(DataReader in) throws IOException {
        int protoVersion = in.getRegistrySize();
        // Registry sizes 101 to 113 are accepted but move only actionEnum and agreementId.
        if (protoVersion < 101) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.readFrom(in);
        // actionEnum, then agreementId, then optionally valueQuestions, the same order that
        // writeTo uses.
        actionEnum = (AgreementAction)in.readObject();
        agreementId = in.readString();
        // valueQuestions are only transferred from protocol version 114 on
        if (protoVersion >= 114) {valueQuestions = (ElementList)in.readObject();}
    }

	@Override
	public void writeTo(DataWriter out) throws IOException {
        int protoVersion = out.getRegistrySize();
        if (protoVersion < 101) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.writeTo(out);
        out.writeObject(actionEnum);
        out.writeString(agreementId);
        // For example, at protocol 110 the list is not written at all, so a matching reader at 110
        // never reads it and keeps its own valueQuestions.
        if (protoVersion >= 114) {out.writeObject(valueQuestions);}
    }

	@Override
	protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        AgreementUpdateActionRequest baseTO = (AgreementUpdateActionRequest)base;
        // Each field is compared against the base's field by nullIfEqual, and the result replaces
        // the field.
        actionEnum = (AgreementAction)TransferObjects.nullIfEqual(actionEnum, baseTO.actionEnum);
        agreementId = (String)TransferObjects.nullIfEqual(agreementId, baseTO.agreementId);
        valueQuestions = (ElementList)TransferObjects.nullIfEqual(valueQuestions, baseTO.valueQuestions);
    }

    protected void copyTo(AgreementUpdateActionRequest destination) {
        super.copyTo(destination);
        AgreementUpdateActionRequest destinationTO = (AgreementUpdateActionRequest)destination;
        // Reference copies: the destination shares this request's question list.
        destinationTO.agreementId = agreementId;
        destinationTO.actionEnum = actionEnum;
        destinationTO.valueQuestions = valueQuestions;
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        AgreementUpdateActionRequest baseTO = (AgreementUpdateActionRequest)base;
        actionEnum = (AgreementAction)TransferObjects.firstNonNull(actionEnum, baseTO.actionEnum);
        agreementId = (String)TransferObjects.firstNonNull(agreementId, baseTO.agreementId);
        // The reverse pairing of subtractFrom: each field is combined with the base's field
        // through firstNonNull.
        valueQuestions = (ElementList)TransferObjects.firstNonNull(valueQuestions, baseTO.valueQuestions);
    }

	@Override
	public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        AgreementUpdateActionRequest that = (AgreementUpdateActionRequest)o;
        // Null-tolerant comparisons over the same three fields that hashCode uses.
        if (actionEnum != null ? !actionEnum.equals(that.actionEnum) : that.actionEnum != null) return false;
        if (agreementId != null ? !agreementId.equals(that.agreementId) : that.agreementId != null) return false;
        if (valueQuestions != null ? !valueQuestions.equals(that.valueQuestions) : that.valueQuestions != null) return false;
        return true;
    }

	@Override
	public boolean isValid() {
        // No field is checked, so every instance, including INSTANCE, reports valid.
        return true;
	}

    @Override
    public int hashCode() { 
        int hash = super.hashCode();
        hash = 31 * hash + (actionEnum != null ? actionEnum.hashCode() : 0);
        hash = 31 * hash + (agreementId != null ? agreementId.hashCode() : 0);
        hash = 31 * hash + (valueQuestions != null ? valueQuestions.hashCode() : 0);
        return hash;
    }



    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // agreementId is a String and is not frozen here; only the enum and the list are.
            actionEnum.makeReadOnly();
            valueQuestions.makeReadOnly();
            return true;
        }
        return false;
    }

	@Override
	protected Object createCopy() {
        AgreementUpdateActionRequest newInstance = new AgreementUpdateActionRequest();
		// A new instance receives this request's field references through copyTo.
		copyTo(newInstance);
        return newInstance;
	}

    @Override
    public String toString() {
        return "" + "AgreementUpdateActionRequestTO" + "{" +
                "actionEnum" + "=" + actionEnum +  ", " +
                "agreementId" + "=" + agreementId +  ", " +
                "valueQuestions" + "=" + valueQuestions +  ", " +
                 super.toString() +
            "}";
    }

}
