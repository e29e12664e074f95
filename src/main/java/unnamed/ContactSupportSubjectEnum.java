/*
 * Defines six support subjects as BaseEnum constants with ordinals 0 to 5. They are built in a
 * static block that also registers each one in a name table and in a list ordered by ordinal.
 * valueOf resolves ordinals through that list, and serialization is handed to BaseEnum only when
 * the protocol value is 126 or above.
 */
package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class ContactSupportSubjectEnum extends BaseEnum implements Diffable {

    public static final ContactSupportSubjectEnum UNDEFINED;

    public static final ContactSupportSubjectEnum QUESTION;

    public static final ContactSupportSubjectEnum COMPLAINT;

    public static final ContactSupportSubjectEnum SUGGESTION;

    public static final ContactSupportSubjectEnum PERSONAL_DATA;

    public static final ContactSupportSubjectEnum IPO;

    /**
     * These must stay above the static block: static initializers run in textual order, so if they
     * moved below it, the put and addElement calls would hit null fields.
     */
    private static final Hashtable nameIndex = new Hashtable();
    private static final Vector valuesList = new Vector();

    /**
     * No-argument form used by createCopy, whose state then comes from copyInto.
     */
    public ContactSupportSubjectEnum() {
    }

    private ContactSupportSubjectEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Looks up by list position, which equals the ordinal because constants are appended in
     * ordinal order; valueOf(3) returns SUGGESTION.
     */
    public BaseEnum valueOf(int ordinal) {
        ContactSupportSubjectEnum result = (ContactSupportSubjectEnum) valuesList.elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    protected void copyFields(ContactSupportSubjectEnum d) {
        super.copyInto(d);
    }

    static {
        // Each constant is appended in ordinal order so its index in valuesList matches its
        // ordinal; a new subject goes last with ordinal 6.
        UNDEFINED = new ContactSupportSubjectEnum("UNDEFINED", 0);
        nameIndex.put("UNDEFINED", UNDEFINED);
        valuesList.addElement(UNDEFINED);

        QUESTION = new ContactSupportSubjectEnum("QUESTION", 1);
        nameIndex.put("QUESTION", QUESTION);
        valuesList.addElement(QUESTION);

        COMPLAINT = new ContactSupportSubjectEnum("COMPLAINT", 2);
        nameIndex.put("COMPLAINT", COMPLAINT);
        valuesList.addElement(COMPLAINT);

        SUGGESTION = new ContactSupportSubjectEnum("SUGGESTION", 3);
        nameIndex.put("SUGGESTION", SUGGESTION);
        valuesList.addElement(SUGGESTION);

        PERSONAL_DATA = new ContactSupportSubjectEnum("PERSONAL_DATA", 4);
        nameIndex.put("PERSONAL_DATA", PERSONAL_DATA);
        valuesList.addElement(PERSONAL_DATA);

        IPO = new ContactSupportSubjectEnum("IPO", 5);
        nameIndex.put("IPO", IPO);
        valuesList.addElement(IPO);

    }

    /**
     * Values below 126 throw InvalidObjectException; otherwise BaseEnum reads the state, and
     * writeTo applies the same gate.
     */
    public void readFrom(DataReader in) throws IOException {
        int protocolVersion = in.getRegistrySize();
        if (protocolVersion < 126) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        } else {
            super.readFrom(in);
        }
    }

    public void writeTo(final DataWriter out) throws IOException {
        int protocolVersion = out.getRegistrySize();
        if (protocolVersion < 126) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        } else {
            super.writeTo(out);
        }
    }

    protected Object createCopy() {
        ContactSupportSubjectEnum d = new ContactSupportSubjectEnum();
        copyFields(d);
        return d;
    }

    public String toString() {
        return "ContactSupportSubjectEnum{" + 
                super.toString() +
                "}";
    }
}
