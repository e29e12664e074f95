/*
 * A market info request whose own state is a single ElementList of instruments. DEFAULT holds the
 * empty list, is frozen at class load, and is returned by blank(); isDefault compares against it
 * by value. subtractFrom and addTo diff and merge the list through TransferObjects. Serialization
 * writes the list as one object after the superclass data.
 */
package unnamed;

import java.io.IOException;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;

public class MarketInfoRequest extends com.fenvetro.mobtr.api.ChangeRequest implements com.fenvetro.mobtr.api.Diffable {

    public static final MarketInfoRequest DEFAULT = new MarketInfoRequest();

    static {
        DEFAULT.makeReadOnly();
    }

    private ElementList instruments = ElementList.EMPTY_LIST;


    @Override
    public boolean isDefault() {
        return equals(DEFAULT);
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    protected void subtractFrom(DiffableObject _obj) {
        MarketInfoRequest _diff = (MarketInfoRequest) _obj;
        // Only the instrument list is diffed here; no superclass step runs in this method or in
        // addTo.
        this.instruments = (ElementList) TransferObjects.diff(this.instruments, _diff.instruments);
    }

    @Override
    protected void addTo(DiffableObject _obj) {
        MarketInfoRequest _m = (MarketInfoRequest) _obj;
        this.instruments = (ElementList) TransferObjects.merge(this.instruments, _m.instruments);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Requires exactly the same class, so an instance of a subclass never compares equal. Only
        // instruments is compared, not superclass state.
        if (o == null || getClass() != o.getClass()) return false;

        MarketInfoRequest that = (MarketInfoRequest) o;

        if (!instruments.equals(that.instruments)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, the hash comes from instruments alone.
        return instruments.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuffer()
                .append("MarketInfoRequest{")
                .append("instruments=").append(instruments)
                .append('}')
                .toString();
    }

    @Override
    public boolean makeReadOnly() {
        // The list is frozen before the superclass is called, whatever the superclass then
        // returns.
        this.instruments.makeReadOnly();
        return super.makeReadOnly();
    }

    @Override
    public void readFrom(final DataReader in) throws IOException {
        super.readFrom(in);
        this.instruments = (ElementList) in.readObject();
    }

    @Override
    public void writeTo(final DataWriter out) throws IOException {
        super.writeTo(out);
        out.writeObject(this.instruments);
    }

    protected void copyTo(final MarketInfoRequest obj) {
        super.copyTo(obj);
        MarketInfoRequest dest = obj;
        // The instrument list is shared by reference with the copy.
        dest.instruments = this.instruments;
    }

    @Override
    protected Object createCopy() {
        MarketInfoRequest copy = new MarketInfoRequest();
        copyTo(copy);
        return copy;
    }
}
