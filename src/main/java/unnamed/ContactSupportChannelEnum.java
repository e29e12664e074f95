package unnamed;

import com.fenvetro.mobtr.api.a;
import com.fenvetro.mobtr.api.i;
import com.fenvetro.mobtr.api.j;
import com.fenvetro.mobtr.api.k;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Enum-like class whose constants are registered by name and by ordinal in static tables.
 */
public class ContactSupportChannelEnum extends a implements k {
    private static final Hashtable BY_NAME = new Hashtable();
    private static final Vector BY_ORDINAL = new Vector();
    public static final ContactSupportChannelEnum EMAIL;
    public static final ContactSupportChannelEnum PHONE;
    public static final ContactSupportChannelEnum UNDEFINED;

    static {
        // Registration order must follow the ordinals 0, 1, 2, because a(int) looks values up by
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
     * Public no-argument constructor, used by o(); it leaves name and ordinal at whatever the
     * superclass default is.
     */
    public ContactSupportChannelEnum() {
    }

    private ContactSupportChannelEnum(String str, int i) {
        super(str, i);
    }

    /**
     * An index outside 0..2 throws ArrayIndexOutOfBoundsException from elementAt before the null
     * check is reached; the IllegalArgumentException applies only to a null stored element.
     */
    public a a(int i) {
        ContactSupportChannelEnum contactSupportChannelEnum = (ContactSupportChannelEnum) BY_ORDINAL.elementAt(i);
        if (contactSupportChannelEnum != null) {
            return contactSupportChannelEnum;
        }
        throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(i).toString());
    }

    protected void copyTo(ContactSupportChannelEnum contactSupportChannelEnum) {
        super.a(contactSupportChannelEnum);
    }

    /**
     * Apart from the version check, all state is read by the superclass.
     */
    public void a(i iVar) throws IOException {
        int g = iVar.g();
        if (g < 126) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(g).toString());
        }
        super.a(iVar);
    }

    public void a(j jVar) throws IOException {
        int a2 = jVar.a();
        if (a2 < 126) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(a2).toString());
        }
        super.a(jVar);
    }

    /**
     * Builds an unregistered instance, so the copy is not one of the shared constants even when
     * its contents match.
     */
    protected Object o() {
        ContactSupportChannelEnum contactSupportChannelEnum = new ContactSupportChannelEnum();
        copyTo(contactSupportChannelEnum);
        return contactSupportChannelEnum;
    }

    public String toString() {
        return new StringBuffer().append("ContactSupportChannelEnum{").append(super.toString()).append("}").toString();
    }
}
