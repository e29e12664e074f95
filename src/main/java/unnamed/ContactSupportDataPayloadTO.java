/*
 * Carries support contact details (a phone number, a from/to time pair and lists of available
 * subjects and channels) as a diffable transfer object. Fields are written and read in one fixed
 * order after the superclass's own data, and only when getRegistrySize reports 126 or more.
 * subtractFrom and addTo walk the same five fields, while copyFields backs createCopy with a
 * shallow copy. DEFAULT is frozen at class load and returned by blank(), and makeReadOnly passes
 * the freeze on to the nested objects.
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

public class ContactSupportDataPayloadTO extends DiffableObject implements Diffable {

    /**
     * blank() returns this one read-only instance to every caller, so nothing may change it.
     */
    public static final ContactSupportDataPayloadTO DEFAULT;

    static {
        DEFAULT = new ContactSupportDataPayloadTO();
        DEFAULT.makeReadOnly();
    }

    /**
     * Every field starts non-null (empty string, LocalTimeTO.INSTANCE, ElementList.EMPTY_LIST),
     * which lets makeReadOnly call into the nested fields without a null check.
     */
    public ContactSupportDataPayloadTO() {
        supportPhoneNumber = "";
        fromTime = LocalTimeTO.INSTANCE;
        toTime = LocalTimeTO.INSTANCE;
        availableSubjects = ElementList.EMPTY_LIST;
        availableChannels = ElementList.EMPTY_LIST;
    }

    private String supportPhoneNumber;

    private LocalTimeTO fromTime;

    private LocalTimeTO toTime;

    private ElementList availableSubjects;

    private ElementList availableChannels;

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    /**
     * Superclass state goes over through copyBase; each field is then assigned by reference, so
     * the copy shares the same lists and time objects with this instance.
     */
    protected void copyFields(ContactSupportDataPayloadTO dstContactSupportDataTO) {
        copyBase(dstContactSupportDataTO);
        dstContactSupportDataTO.supportPhoneNumber = supportPhoneNumber;
        dstContactSupportDataTO.fromTime = fromTime;
        dstContactSupportDataTO.toTime = toTime;
        dstContactSupportDataTO.availableSubjects = availableSubjects;
        dstContactSupportDataTO.availableChannels = availableChannels;
    }

    /**
     * A protocol value of 125 or less throws InvalidObjectException before super.readFrom runs.
     * Fields are read after the superclass data in exactly the order writeTo emits them, so
     * changing one side without the other misaligns every later field.
     */
    public void readFrom(DataReader in) throws IOException {
        int protocolVersion = in.getRegistrySize();
        if (protocolVersion < 126) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        } else {
            super.readFrom(in);
            availableChannels = (ElementList) in.readCustomSerializable();
            availableSubjects = (ElementList) in.readCustomSerializable();
            fromTime = (LocalTimeTO) in.readCustomSerializable();
            supportPhoneNumber = in.readString();
            toTime = (LocalTimeTO) in.readCustomSerializable();
        }
    }

    /**
     * Mirror of readFrom: the same 126 check, then superclass data, channels, subjects, fromTime,
     * phone number and toTime.
     */
    public void writeTo(final DataWriter out) throws IOException {
        int protocolVersion = out.getRegistrySize();
        if (protocolVersion < 126) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        } else {
            super.writeTo(out);
            out.writeCustomSerializable(availableChannels);
            out.writeCustomSerializable(availableSubjects);
            out.writeCustomSerializable(fromTime);
            out.writeString(supportPhoneNumber);
            out.writeCustomSerializable(toTime);
        }
    }

    /**
     * diffable must be a ContactSupportDataPayloadTO or the cast throws ClassCastException. Each
     * field becomes TransferObjects.nullIfEqual of its own value and the matching field of
     * diffable, and the field set must stay the same as addTo's.
     */
    protected void subtractFrom(DiffableObject diffable) {
        super.subtractFrom(diffable);
        ContactSupportDataPayloadTO sub = (ContactSupportDataPayloadTO) diffable;
        availableChannels = (ElementList) TransferObjects.nullIfEqual(availableChannels, sub.availableChannels);
        availableSubjects = (ElementList) TransferObjects.nullIfEqual(availableSubjects, sub.availableSubjects);
        fromTime = (LocalTimeTO) TransferObjects.nullIfEqual(fromTime, sub.fromTime);
        supportPhoneNumber = (String) TransferObjects.nullIfEqual(supportPhoneNumber, sub.supportPhoneNumber);
        toTime = (LocalTimeTO) TransferObjects.nullIfEqual(toTime, sub.toTime);
    }

    /**
     * Counterpart of subtractFrom: each field goes through TransferObjects.firstNonNull with this
     * object's value first and diffable's second.
     */
    protected void addTo(DiffableObject diffable) {
        super.addTo(diffable);
        ContactSupportDataPayloadTO add = (ContactSupportDataPayloadTO) diffable;
        availableChannels = (ElementList) TransferObjects.firstNonNull(availableChannels, add.availableChannels);
        availableSubjects = (ElementList) TransferObjects.firstNonNull(availableSubjects, add.availableSubjects);
        fromTime = (LocalTimeTO) TransferObjects.firstNonNull(fromTime, add.fromTime);
        supportPhoneNumber = (String) TransferObjects.firstNonNull(supportPhoneNumber, add.supportPhoneNumber);
        toTime = (LocalTimeTO) TransferObjects.firstNonNull(toTime, add.toTime);
    }

    /**
     * The cast is reached only when super.equals returned true; after that, a null field equals
     * only another null field.
     */
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        ContactSupportDataPayloadTO other = (ContactSupportDataPayloadTO) o;
        if ((availableChannels != null) ? !availableChannels.equals(other.availableChannels) : other.availableChannels != null) return false;
        if ((availableSubjects != null) ? !availableSubjects.equals(other.availableSubjects) : other.availableSubjects != null) return false;
        if ((fromTime != null) ? !fromTime.equals(other.fromTime) : other.fromTime != null) return false;
        if ((supportPhoneNumber != null) ? !supportPhoneNumber.equals(other.supportPhoneNumber) : other.supportPhoneNumber != null) return false;
        return (!((toTime != null) ? !toTime.equals(other.toTime) : other.toTime != null));
    }

    /**
     * Folds the same five fields as equals into the superclass hash; for example, a null
     * availableChannels turns h into 31*h + 0.
     */
    public int hashCode() {
        int h = super.hashCode();
        h = 31 * h + ((availableChannels != null) ? availableChannels.hashCode() : 0);
        h = 31 * h + ((availableSubjects != null) ? availableSubjects.hashCode() : 0);
        h = 31 * h + ((fromTime != null) ? fromTime.hashCode() : 0);
        h = 31 * h + ((supportPhoneNumber != null) ? supportPhoneNumber.hashCode() : 0);
        h = 31 * h + ((toTime != null) ? toTime.hashCode() : 0);
        return h;
    }

    /**
     * The nested lists and times are frozen only when super.makeReadOnly returns true, so repeat
     * calls skip them; the String field needs no freezing.
     */
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            availableChannels.makeReadOnly();
            availableSubjects.makeReadOnly();
            fromTime.makeReadOnly();
            toTime.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    /**
     * The constructor defaults of the fresh instance are all overwritten by copyFields.
     */
    protected Object createCopy() {
        ContactSupportDataPayloadTO dstContactSupportDataTO = new ContactSupportDataPayloadTO();
        copyFields(dstContactSupportDataTO);
        return dstContactSupportDataTO;
    }

    public String toString() {
        return "ContactSupportDataTO{" + 
                "availableChannels=" + availableChannels +
                ", " + "availableSubjects=" + availableSubjects +
                ", " + "fromTime=" + fromTime +
                ", " + "supportPhoneNumber=" + supportPhoneNumber +
                ", " + "toTime=" + toTime +
                ", " + super.toString() +
                "}";
    }
}
