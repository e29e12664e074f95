/*
 * Abstract base for search contexts that adds no fields to DiffableObject. It only gates
 * serialization on protocol version 74 and passes copying on to copyBase. Subclasses set a higher
 * version minimum and supply their own createCopy.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class SearchContext extends DiffableObject
    implements Diffable
{
    public SearchContext() {
    }

    protected void copyTo(SearchContext paramSearchContext) {
        super.copyBase(paramSearchContext);
    }

    @Override
    public void readFrom(DataReader paramDataReader) 
        throws IOException {
        int version = paramDataReader.getRegistrySize();
        // Subclasses check their own minimum before calling this, so their higher value decides;
        // this check still rejects any version below 74.
        if (version < 74)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.readFrom(paramDataReader);
    }

    @Override
    public void writeTo(DataWriter paramDataWriter)
        throws IOException {
        int version = paramDataWriter.getRegistrySize();
        if (version < 74) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        }
        super.writeTo(paramDataWriter);
    }

    @Override
    protected Object createCopy() {
        // Returns null here; both subclasses in this package override it to build an instance of
        // their own type.
        return null;
    }

    @Override
    public String toString() {
        return (new StringBuffer()).append("SearchContextTO{").append(super.toString()).append("}").toString();
    }
}
