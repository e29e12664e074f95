/*
 * Holds a report category together with five long profit figures (month, year, their indexed
 * variants and a total) as a diffable transfer object. The nested category defaults to the shared
 * read-only ReportCategoryTO.INSTANCE, and the makeReadOnly override freezes it along with this
 * object. Serialization requires a registry size of at least 97, higher than the 92 that
 * ReportCategoryTO requires, and writes the category as an object before the five longs in
 * alphabetical order. subtractFrom and addTo pass the category through nullIfEqual and
 * firstNonNull and the profits through the long subtract and add helpers, after the superclass has
 * handled its base state.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ReportCategoryMetricsTO extends DiffableObject implements Diffable {
    /**
     * When this is constructed, the instance initializer already points its category at
     * ReportCategoryTO.INSTANCE, so that class is initialized first; the static block then freezes
     * both objects.
     */
    public static final ReportCategoryMetricsTO INSTANCE = new ReportCategoryMetricsTO();

    static {
        INSTANCE.makeReadOnly();
    }

    private ReportCategoryTO category;
    private long indexedMonthProfit;
    private long indexedYearProfit;
    private long monthProfit;
    private long totalProfit;
    private long yearProfit;

    {
        // Every new object, the shared template included, gets the blank category instead of null,
        // so makeReadOnly can call into it. Copies made by createCopy get this value first, and
        // copyTo then overwrites it.
        category = ReportCategoryTO.INSTANCE;
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    protected void copyTo(ReportCategoryMetricsTO copy) {
        super.copyBase(copy);
        ReportCategoryMetricsTO destination = copy;
        // Only the reference is copied, so the copy and this object share the same category
        // instance.
        destination.category = category;
        destination.monthProfit = monthProfit;
        destination.indexedMonthProfit = indexedMonthProfit;
        destination.yearProfit = yearProfit;
        destination.indexedYearProfit = indexedYearProfit;
        destination.totalProfit = totalProfit;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        final int version = reader.getRegistrySize();
        // Example: a registry size of 95 passes the check in ReportCategoryTO but fails here, so
        // that version can stream a bare category but not these metrics.
        if (version < 97)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readFrom(reader);
        // The category is read as a general object and then cast. The sequence here must mirror
        // writeTo exactly: the category first, then the five longs in alphabetical order.
        category = (ReportCategoryTO) reader.readObject();
        indexedMonthProfit = reader.readLong();
        indexedYearProfit = reader.readLong();
        monthProfit = reader.readLong();
        totalProfit = reader.readLong();
        yearProfit = reader.readLong();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        final int version = writer.getRegistrySize();
        if (version < 97)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeTo(writer);
        writer.writeObject(category);
        writer.writeLong(indexedMonthProfit);
        writer.writeLong(indexedYearProfit);
        writer.writeLong(monthProfit);
        writer.writeLong(totalProfit);
        writer.writeLong(yearProfit);
    }

    @Override
    protected void subtractFrom(DiffableObject delta) {
        super.subtractFrom(delta);
        // The cast throws ClassCastException for any other subtype. The category is diffed as a
        // whole value, while each profit is combined independently through the long helper.
        ReportCategoryMetricsTO deltaT = (ReportCategoryMetricsTO) delta;
        category = (ReportCategoryTO) TransferObjects.nullIfEqual(category, deltaT.category);
        indexedMonthProfit = TransferObjects.subtractLong(indexedMonthProfit, deltaT.indexedMonthProfit);
        indexedYearProfit = TransferObjects.subtractLong(indexedYearProfit, deltaT.indexedYearProfit);
        monthProfit = TransferObjects.subtractLong(monthProfit, deltaT.monthProfit);
        totalProfit = TransferObjects.subtractLong(totalProfit, deltaT.totalProfit);
        yearProfit = TransferObjects.subtractLong(yearProfit, deltaT.yearProfit);
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        ReportCategoryMetricsTO baseT = (ReportCategoryMetricsTO) base;
        // Mirrors subtractFrom field for field: firstNonNull for the category and addLong for each
        // profit.
        category = (ReportCategoryTO) TransferObjects.firstNonNull(category, baseT.category);
        indexedMonthProfit = TransferObjects.addLong(indexedMonthProfit, baseT.indexedMonthProfit);
        indexedYearProfit = TransferObjects.addLong(indexedYearProfit, baseT.indexedYearProfit);
        monthProfit = TransferObjects.addLong(monthProfit, baseT.monthProfit);
        totalProfit = TransferObjects.addLong(totalProfit, baseT.totalProfit);
        yearProfit = TransferObjects.addLong(yearProfit, baseT.yearProfit);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        ReportCategoryMetricsTO other = (ReportCategoryMetricsTO) obj;
        // Delegates to ReportCategoryTO.equals, so two metrics holding distinct but equal category
        // objects compare equal.
        if (category != null ? !category.equals(other.category) : other.category != null) {
            return false;
        }
        if (indexedMonthProfit != other.indexedMonthProfit) {
            return false;
        }
        if (indexedYearProfit != other.indexedYearProfit) {
            return false;
        }
        if (monthProfit != other.monthProfit) {
            return false;
        }
        if (totalProfit != other.totalProfit) {
            return false;
        }
        if (yearProfit != other.yearProfit) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hc = super.hashCode();
        hc = hc * 31 + (category != null ? category.hashCode() : 0);
        // Casting a long to int keeps only the low 32 bits, so 4294967301L (2^32 + 5) contributes
        // the same 5 as 5L. This can only produce collisions; equal objects still get equal
        // hashes.
        hc = hc * 31 + (int) indexedMonthProfit;
        hc = hc * 31 + (int) indexedYearProfit;
        hc = hc * 31 + (int) monthProfit;
        hc = hc * 31 + (int) totalProfit;
        hc = hc * 31 + (int) yearProfit;
        return hc;
    }

    @Override
    public boolean makeReadOnly() {
        // The category is frozen only when super.makeReadOnly returns true, and that same boolean
        // goes back to the caller. Because copyTo shares the category reference, freezing this
        // object also freezes the category seen by any copy made from it.
        if (super.makeReadOnly()) {
            // the nested category becomes read-only as well
            category.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        ReportCategoryMetricsTO answer = new ReportCategoryMetricsTO();
        copyTo(answer);
        return answer;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("ReportCategoryMetricsTO{");
        // The category is appended through its own toString, so the output nests the
        // ReportCategoryTO text.
        buffer.append("category=").append(category).append(", ");
        buffer.append("indexedMonthProfit=").append(indexedMonthProfit).append(", ");
        buffer.append("indexedYearProfit=").append(indexedYearProfit).append(", ");
        buffer.append("monthProfit=").append(monthProfit).append(", ");
        buffer.append("totalProfit=").append(totalProfit).append(", ");
        buffer.append("yearProfit=").append(yearProfit).append(", ");
        buffer.append(super.toString()).append("}");
        return buffer.toString();
    }
}
