/*
 * Carries a text message with a list of markup elements, as an object that can be streamed,
 * diffed, merged, compared and frozen. The default is an empty string and the empty element list,
 * and the shared INSTANCE is made read-only when the class loads and serves as blank. Streaming
 * needs a protocol value of at least 66 and keeps markup ahead of message. The list is diffed and
 * merged through TransferObjects.diff and merge, while the string goes through nullIfEqual and
 * firstNonNull.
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
 * Rich text message
 */
public class Message2 extends DiffableObject implements Diffable {

    public static final Message2 INSTANCE = new Message2();

    static {INSTANCE.makeReadOnly();}

    private ElementList markup;
    private String message;

    /**
     * Creates new <code>Message2</code> instance with default values
     */
    public Message2() {

        message = "";

        markup = ElementList.EMPTY_LIST;


    }



    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int protVersion = in.getRegistrySize();
        // Any value below 66, such as 65, throws before reading; 66 and above read the base state
        // and then both fields.
        if (protVersion < 66)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protVersion);
        super.readFrom(in);
        markup = (ElementList)in.readObject();
        message = in.readString();


    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int protVersion = out.getRegistrySize();
        if (protVersion < 66)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protVersion);
        super.writeTo(out);
        out.writeObject(markup);
        out.writeString(message);


    }

    @Override
    protected void subtractFrom(DiffableObject q) {
        super.subtractFrom(q);
        Message2 x = (Message2)q;
        markup = (ElementList)TransferObjects.diff(markup, x.markup);
        // The string is not diffed piece by piece; it is passed whole to nullIfEqual with the
        // other side's message.
        message = (String)TransferObjects.nullIfEqual(message, x.message);


    }

    protected void copyTo(Message2 to) {
        super.copyBase(to);
        Message2 x = to;
        // References are copied, so the new instance shares the same markup list object as this
        // one.
        x.message = message;
        x.markup = markup;

    }

    @Override
    protected void addTo(DiffableObject q) {
        super.addTo(q);
        Message2 x = (Message2)q;
        markup = (ElementList)TransferObjects.merge(markup, x.markup);
        // Keeps this side's message or the other side's, as chosen by firstNonNull with this side
        // passed first.
        message = (String)TransferObjects.firstNonNull(message, x.message);


    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        Message2 x = (Message2)o;
        if (markup != null ? !markup.equals(x.markup) : x.markup != null)
            return false;
        if (message != null ? !message.equals(x.message) : x.message != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int h = super.hashCode();
        h = 31 * h + (markup != null ? markup.hashCode() : 0);
        h = 31 * h + (message != null ? message.hashCode() : 0);

        return h;
    }


    @Override
    public boolean makeReadOnly() {
        if (!super.makeReadOnly())
            return false;
        // Only the list is frozen here; the String field is immutable by its Java type, so it
        // needs no call.
        markup.makeReadOnly();

        return true;
    }


    @Override
    protected Object createCopy() {
        Message2 x = new Message2();
        copyTo(x);
        return x;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("MessageTO{");
        buf.append("markup=").append(markup);
        buf.append(", ");
        buf.append("message=").append(message);
        buf.append(", ");
        buf.append(super.toString());
        buf.append("}");
        return buf.toString();
    }

}
