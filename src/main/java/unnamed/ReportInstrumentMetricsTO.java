/*
 * Records a symbol, an integer direction and four long prices (entry, target, stop-loss, close) as
 * a diffable transfer object. The read-only INSTANCE is the blank template, and createCopy with
 * copyTo produces a mutable copy. Serialization requires a registry size of at least 92 and writes
 * the base state followed by the six fields in alphabetical order, which readFrom must follow too.
 * subtractFrom and addTo apply the int and long helpers to the direction and the prices, and the
 * object helpers to the symbol.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ReportInstrumentMetricsTO extends DiffableObject implements Diffable {
    public static final ReportInstrumentMetricsTO INSTANCE = new ReportInstrumentMetricsTO();

    static {
        INSTANCE.makeReadOnly();
    }

    private long closePrice;
    private int direction;
    private long entryPrice;
    private long stopLossPrice;
    private String symbol;
    private long targetPrice;

    {
        // The symbol starts as an empty string rather than null. direction is set to 0 explicitly,
        // which is the same as the int default.
        symbol = "";
        direction = 0;
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    protected void copyTo(ReportInstrumentMetricsTO copy) {
        super.copyBase(copy);
        ReportInstrumentMetricsTO destination = copy;
        // This assignment order differs from the wire order; that is harmless because these are
        // plain field copies and nothing is read or written.
        destination.symbol = symbol;
        destination.direction = direction;
        destination.entryPrice = entryPrice;
        destination.targetPrice = targetPrice;
        destination.stopLossPrice = stopLossPrice;
        destination.closePrice = closePrice;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        final int version = reader.getRegistrySize();
        if (version < 92)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readFrom(reader);
        // The wire layout is alphabetical by field name: closePrice, direction, entryPrice,
        // stopLossPrice, symbol, targetPrice. It mixes longs, an int and a string, so writeTo must
        // keep exactly this sequence or every later value is misread.
        closePrice = reader.readLong();
        direction = reader.readInt();
        entryPrice = reader.readLong();
        stopLossPrice = reader.readLong();
        symbol = reader.readString();
        targetPrice = reader.readLong();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        final int version = writer.getRegistrySize();
        if (version < 92)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeTo(writer);
        writer.writeLong(closePrice);
        writer.writeInt(direction);
        writer.writeLong(entryPrice);
        writer.writeLong(stopLossPrice);
        writer.writeString(symbol);
        writer.writeLong(targetPrice);
    }

    @Override
    protected void subtractFrom(DiffableObject delta) {
        super.subtractFrom(delta);
        // The cast throws ClassCastException for any other subtype. direction is handled
        // numerically like the prices through subtractInt, and only symbol uses nullIfEqual.
        ReportInstrumentMetricsTO deltaT = (ReportInstrumentMetricsTO) delta;
        closePrice = TransferObjects.subtractLong(closePrice, deltaT.closePrice);
        direction = TransferObjects.subtractInt(direction, deltaT.direction);
        entryPrice = TransferObjects.subtractLong(entryPrice, deltaT.entryPrice);
        stopLossPrice = TransferObjects.subtractLong(stopLossPrice, deltaT.stopLossPrice);
        symbol = (String) TransferObjects.nullIfEqual(symbol, deltaT.symbol);
        targetPrice = TransferObjects.subtractLong(targetPrice, deltaT.targetPrice);
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        ReportInstrumentMetricsTO baseT = (ReportInstrumentMetricsTO) base;
        closePrice = TransferObjects.addLong(closePrice, baseT.closePrice);
        direction = TransferObjects.addInt(direction, baseT.direction);
        entryPrice = TransferObjects.addLong(entryPrice, baseT.entryPrice);
        stopLossPrice = TransferObjects.addLong(stopLossPrice, baseT.stopLossPrice);
        // Mirrors subtractFrom: addInt and addLong for the numeric fields, and firstNonNull for
        // the symbol.
        symbol = (String) TransferObjects.firstNonNull(symbol, baseT.symbol);
        targetPrice = TransferObjects.addLong(targetPrice, baseT.targetPrice);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        ReportInstrumentMetricsTO other = (ReportInstrumentMetricsTO) obj;
        if (closePrice != other.closePrice) {
            return false;
        }
        if (direction != other.direction) {
            return false;
        }
        if (entryPrice != other.entryPrice) {
            return false;
        }
        if (stopLossPrice != other.stopLossPrice) {
            return false;
        }
        // symbol is the only field compared with equals; a null symbol equals only another null
        // symbol.
        if (symbol != null ? !symbol.equals(other.symbol) : other.symbol != null) {
            return false;
        }
        if (targetPrice != other.targetPrice) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hc = super.hashCode();
        // Each long is narrowed to its low 32 bits before mixing. For example, a closePrice of -1L
        // yields -1, and 4294967295L also yields -1.
        hc = hc * 31 + (int) closePrice;
        hc = hc * 31 + direction;
        hc = hc * 31 + (int) entryPrice;
        hc = hc * 31 + (int) stopLossPrice;
        hc = hc * 31 + (symbol != null ? symbol.hashCode() : 0);
        hc = hc * 31 + (int) targetPrice;
        return hc;
    }

    @Override
    protected Object createCopy() {
        ReportInstrumentMetricsTO answer = new ReportInstrumentMetricsTO();
        copyTo(answer);
        return answer;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("ReportInstrumentMetricsTO{");
        buffer.append("closePrice=").append(closePrice).append(", ");
        buffer.append("direction=").append(direction).append(", ");
        buffer.append("entryPrice=").append(entryPrice).append(", ");
        buffer.append("stopLossPrice=").append(stopLossPrice).append(", ");
        // A null symbol is printed as the text null.
        buffer.append("symbol=").append(symbol).append(", ");
        buffer.append("targetPrice=").append(targetPrice).append(", ");
        buffer.append(super.toString()).append("}");
        return buffer.toString();
    }
}
