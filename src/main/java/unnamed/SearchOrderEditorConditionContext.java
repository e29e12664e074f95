/*
 * Concrete SearchContext with no fields of its own; its frozen DEFAULT is what blank returns. It
 * raises the protocol version minimum to 86 before handing serialization to SearchContext.
 * createCopy builds a new instance filled through the copyTo chain down to copyBase.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class SearchOrderEditorConditionContext extends SearchContext
    implements Diffable
{
    public static final SearchOrderEditorConditionContext DEFAULT = new SearchOrderEditorConditionContext();
    static {
        DEFAULT.makeReadOnly();
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    protected void copyTo(SearchOrderEditorConditionContext paramSearchOrderEditorConditionContext) {
        super.copyTo(paramSearchOrderEditorConditionContext);
    }

    @Override
    public void readFrom(DataReader paramDataReader) 
        throws IOException {
        // Versions 74 to 85 pass SearchContext's own check but fail here, so the lowest usable
        // version for this class is 86.
        int version = paramDataReader.getRegistrySize();
        if (version < 86) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        }
        super.readFrom(paramDataReader);
    }

    @Override
    public void writeTo(DataWriter paramDataWriter)
        throws IOException {
        // Same minimum as readFrom, so both directions reject versions below 86 before any base
        // data is written.
        int version = paramDataWriter.getRegistrySize();
        if (version < 86)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.writeTo(paramDataWriter);
    }

    @Override
    protected Object createCopy() {
        // Replaces SearchContext's null result with a real copy of this type.
        SearchOrderEditorConditionContext searchordereditorconditioncontextto = new SearchOrderEditorConditionContext();
        copyTo(searchordereditorconditioncontextto);
        return searchordereditorconditioncontextto;
    }

    @Override
    public String toString() {
        return (new StringBuffer()).append("SearchOrderEditorConditionContextTO{").append(super.toString()).append("}").toString();
    }
}
