/*
 * Defines a fixed set of contact-support channels, UNDEFINED, EMAIL and PHONE, with ordinals 0 to
 * 2, built on BaseEnum. The static block creates each constant once and registers it in a name
 * table and an ordinal list. valueOf(int) resolves an ordinal through that list. Serialization is
 * left to BaseEnum behind the same registry-size check the transfer objects use, and createCopy
 * builds a fresh instance filled by copyInto.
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

public class ContactSupportChannelEnum extends BaseEnum implements Diffable {
    /**
     * Name-to-constant table filled in the static block; its keys match the names passed to the
     * constructor.
     */
    private static final Hashtable BY_NAME = new Hashtable();
    /**
     * Ordinal-indexed list in which index i holds the constant whose ordinal is i.
     */
    private static final Vector BY_ORDINAL = new Vector();
    public static final ContactSupportChannelEnum EMAIL;
    public static final ContactSupportChannelEnum PHONE;
    public static final ContactSupportChannelEnum UNDEFINED;

    static {
        // Registration order must follow the ordinals 0, 1, 2, because valueOf(int) looks values up by
        // position in BY_ORDINAL, not by the stored ordinal.
        ContactSupportChannelEnum contactSupportChannelEnum = new ContactSupportChannelEnum("UNDEFINED", 0);
        UNDEFINED = contactSupportChannelEnum;
        BY_NAME.put("UNDEFINED", contactSupportChannelEnum);
        BY_ORDINAL.addElement(UNDEFINED);
        ContactSupportChannelEnum contactSupportChannelEnum2 = new ContactSupportChannelEnum("EMAIL", 1);
        EMAIL = contactSupportChannelEnum2;
        BY_NAME.put("EMAIL", contactSupportChannelEnum2);
        BY_ORDINAL.addElement(EMAIL);
        ContactSupportChannelEnum contactSupportChannelEnum3 = new ContactSupportChannelEnum("PHONE", 2);
        PHONE = contactSupportChannelEnum3;
        BY_NAME.put("PHONE", contactSupportChannelEnum3);
        BY_ORDINAL.addElement(PHONE);
    }

    /**
     * Public no-argument constructor, used by createCopy(); it leaves name and ordinal at whatever the
     * superclass default is.
     */
    public ContactSupportChannelEnum() {
    }

    /**
     * Private, so only the static block creates named constants; the public constructor serves
     * createCopy.
     */
    private ContactSupportChannelEnum(String str, int i) {
        super(str, i);
    }

    /**
     * Example: valueOf(2) returns PHONE. An index below 0 or above 2 makes elementAt throw
     * ArrayIndexOutOfBoundsException before the null check is reached. The result does not depend
     * on which instance the method is called on.
     */
    public BaseEnum valueOf(int i) {
        ContactSupportChannelEnum contactSupportChannelEnum = (ContactSupportChannelEnum) BY_ORDINAL.elementAt(i);
        if (contactSupportChannelEnum != null) {
            return contactSupportChannelEnum;
        }
        throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(i).toString());
    }

    protected void copyTo(ContactSupportChannelEnum contactSupportChannelEnum) {
        super.copyInto(contactSupportChannelEnum);
    }

    /**
     * Only the registry-size gate is added here; the value itself is read by BaseEnum.
     */
    public void readFrom(DataReader iVar) throws IOException {
        int g = iVar.getRegistrySize();
        if (g < 126) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(g).toString());
        }
        super.readFrom(iVar);
    }

    public void writeTo(DataWriter jVar) throws IOException {
        int a2 = jVar.getRegistrySize();
        if (a2 < 126) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(a2).toString());
        }
        super.writeTo(jVar);
    }

    protected Object createCopy() {
        ContactSupportChannelEnum contactSupportChannelEnum = new ContactSupportChannelEnum();
        copyTo(contactSupportChannelEnum);
        return contactSupportChannelEnum;
    }

    public String toString() {
        return new StringBuffer().append("ContactSupportChannelEnum{").append(super.toString()).append("}").toString();
    }
}
