/*
 * Carries a chart key made of two ints and a symbol string that can be serialized, diffed and
 * rebuilt. writeTo and readFrom put the superclass part first, then code, source and symbol, and
 * both reject protocol versions below 101. subtractFrom combines each field with the previous
 * object's field, and addTo applies a counterpart helper to every one of them. Any new field
 * therefore needs a pair of entries there, as well as entries in copyTo, equals, hashCode and
 * toString.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ChartIdentifierTO extends DiffableObject implements Diffable {
    public static final ChartIdentifierTO INSTANCE = new ChartIdentifierTO();
    static {
        INSTANCE.makeReadOnly();
    }
    private String symbol = "";
    private int source;
    private int code;

    @Override
    public DiffableObject blank() {
        // Returns the shared instance frozen in the static block, not a fresh object.
        return INSTANCE;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        int protocolVersion = reader.getRegistrySize();
        if (protocolVersion < 101) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readFrom(reader);
        // Wire order is code, source, symbol, matching writeTo; it differs from the field
        // declaration order, so neither side may be reordered alone.
        code = reader.readInt();
        source = reader.readInt();
        symbol = reader.readString();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int protocolVersion = writer.getRegistrySize();
        if (protocolVersion < 101) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeTo(writer);
        writer.writeInt(code);
        writer.writeInt(source);
        writer.writeString(symbol);
    }

    @Override
    protected void subtractFrom(DiffableObject prev) {
        super.subtractFrom(prev);
        ChartIdentifierTO prevChartIdentifierTO = (ChartIdentifierTO) prev;
        // The ints go through subtractInt while the string goes through nullIfEqual; addTo applies
        // the counterpart helpers to the same three fields.
        code = TransferObjects.subtractInt(code, prevChartIdentifierTO.code);
        source = TransferObjects.subtractInt(source, prevChartIdentifierTO.source);
        symbol = (String) TransferObjects.nullIfEqual(symbol, prevChartIdentifierTO.symbol);
    }

    protected void copyTo(ChartIdentifierTO dest) {
        // Only references and primitives are assigned, so the symbol string is shared between the
        // source and the copy.
        super.copyBase(dest);
        dest.code = this.code;
        dest.source = this.source;
        dest.symbol = this.symbol;
    }

    @Override
    protected void addTo(DiffableObject prev) {
        super.addTo(prev);
        ChartIdentifierTO prevChartIdentifierTO = (ChartIdentifierTO) prev;
        code = TransferObjects.addInt(code, prevChartIdentifierTO.code);
        source = TransferObjects.addInt(source, prevChartIdentifierTO.source);
        symbol = (String) TransferObjects.firstNonNull(symbol, prevChartIdentifierTO.symbol);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;

        ChartIdentifierTO that = (ChartIdentifierTO) o;

        if (code != that.code) return false;
        if (source != that.source) return false;
        if (symbol != null ? !symbol.equals(that.symbol) : that.symbol != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With superclass hash h, code 2 and source 3, the result after this line and the next is
        // 961h + 65, before the symbol hash is mixed in.
        result = 31 * result + code;
        result = 31 * result + source;
        result = 31 * result + (symbol != null ? symbol.hashCode() : 0);
        return result;
    }

    @Override
    protected Object createCopy() {
        ChartIdentifierTO c = new ChartIdentifierTO();
        copyTo(c);
        return c;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ChartIdentifierTO{");
        sb.append("code=").append(code).append(", ");
        sb.append("source=").append(source).append(", ");
        sb.append("symbol=").append(symbol).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
}
