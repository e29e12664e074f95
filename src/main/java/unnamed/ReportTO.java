/*
 * Holds one report: title, id, category, status, two dates, analyst and document lists, common and
 * per-instrument metrics, and a preview text, all starting at empty or shared default values. It
 * builds directly on DiffableObject and reads and writes its fields after the base part in
 * alphabetical order of their names, with closureDate present only from protocol version 93 on.
 * Object and string fields are diffed with nullIfEqual and firstNonNull, and numeric fields with
 * the subtract and add helpers. equals and hashCode cover every field, and makeReadOnly cascades
 * to the nested lists and objects.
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

public class ReportTO extends DiffableObject implements Diffable {

  /**
   * Frozen in the static block and returned by blank() as the baseline for diffs.
   */
  public static final ReportTO DEFAULT = new ReportTO();
  static {
      DEFAULT.makeReadOnly();
  }

  private String title = "";
  private int id;
  private ReportCategoryTO category = ReportCategoryTO.INSTANCE;
  private int status = 0;
  private long date;
  private ElementList analysts = ElementList.EMPTY_LIST;
  private ReportMetricsTO commonMetrics = ReportMetricsTO.INSTANCE;
  private ElementList instrumentMetrics = ElementList.EMPTY_LIST;
  private long closureDate;
  private String preview = "";
  private ElementList documents = ElementList.EMPTY_LIST;

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    /**
     * Calls copyBase on the superclass rather than copyTo, then copies all eleven fields. The
     * lists, metrics and category are shared by reference with the copy, not duplicated.
     */
    protected void copyTo(ReportTO object) {
        super.copyBase(object);
        object.id = id;
        object.title = title;
        object.category = category;
        object.status = status;
        object.analysts = analysts;
        object.commonMetrics = commonMetrics;
        object.instrumentMetrics = instrumentMetrics;
        object.date = date;
        object.closureDate = closureDate;
        object.preview = preview;
        object.documents = documents;
    }

    /**
     *  Reads the object of this class.
     * @param f    Data reader.
     * @throws InvalidObjectException If used protocol version not supports (de)serialization of this class.
     * @throws IOException Error while reading data.
     */
    @Override
    public void readFrom(DataReader f) throws IOException {
        int vn = f.getRegistrySize();
        if(vn < 92)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + vn);
        // After the base part, fields come in alphabetical order of their names, exactly matching
        // writeTo. Changing the order on one side alone misaligns every later field.
        super.readFrom(f);
         analysts = (ElementList) f.readObject();
         category = (ReportCategoryTO) f.readObject();
        // closureDate is on the wire only from version 93. At version 92 it is skipped and the
        // field keeps whatever it held before, which is 0 for a fresh instance.
        if(vn >= 93)
             closureDate = f.readLong();
         commonMetrics = (ReportMetricsTO) f.readObject();
         date = f.readLong();
         documents = (ElementList) f.readObject();
         id = f.readInt();
         instrumentMetrics = (ElementList) f.readObject();
         preview = f.readString();
         status = f.readInt();
         title = f.readString();
    }

    /**
     *  Saves the object of this class.
     * @param f    Data writer.
     * @throws InvalidObjectException If used protocol version not supports (de)serialization of this class.
     * @throws IOException Error while writing data.
     */
    @Override
    public void writeTo(DataWriter f) throws IOException {
        int vn = f.getRegistrySize();
        if(vn < 92)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + vn);
        super.writeTo(f);
         f.writeObject(analysts);
         f.writeObject(category);
        // Mirrors the read side: in a version-92 stream, commonMetrics follows category directly
        // with no long between them.
        if(vn >= 93)
             f.writeLong(closureDate);
         f.writeObject(commonMetrics);
         f.writeLong(date);
         f.writeObject(documents);
         f.writeInt(id);
         f.writeObject(instrumentMetrics);
         f.writeString(preview);
         f.writeInt(status);
         f.writeString(title);
    }

    @Override
    protected void subtractFrom(DiffableObject diffableobject) {
        super.subtractFrom(diffableobject);
        ReportTO object = (ReportTO) diffableobject;
        // Lists, nested objects and strings go through nullIfEqual, while closureDate, date, id
        // and status go through subtractLong or subtractInt. addTo must apply the matching
        // firstNonNull or add helper to each of the same fields.
        analysts = (ElementList) TransferObjects.nullIfEqual(analysts, object.analysts);
        category = (ReportCategoryTO) TransferObjects.nullIfEqual(category, object.category);
        closureDate = TransferObjects.subtractLong(closureDate, object.closureDate);
        commonMetrics = (ReportMetricsTO) TransferObjects.nullIfEqual(commonMetrics, object.commonMetrics);
        date = TransferObjects.subtractLong(date, object.date);
        documents = (ElementList) TransferObjects.nullIfEqual(documents, object.documents);
        id = TransferObjects.subtractInt(id, object.id);
        instrumentMetrics = (ElementList) TransferObjects.nullIfEqual(instrumentMetrics, object.instrumentMetrics);
        preview = (String) TransferObjects.nullIfEqual(preview, object.preview);
        status = TransferObjects.subtractInt(status, object.status);
        title = (String) TransferObjects.nullIfEqual(title, object.title);
    }

    @Override
    protected void addTo(DiffableObject diffableobject) {
        super.addTo(diffableobject);
        ReportTO object = (ReportTO) diffableobject;
        analysts = (ElementList) TransferObjects.firstNonNull(analysts, object.analysts);
        category = (ReportCategoryTO) TransferObjects.firstNonNull(category, object.category);
        closureDate = TransferObjects.addLong(closureDate, object.closureDate);
        commonMetrics = (ReportMetricsTO) TransferObjects.firstNonNull(commonMetrics, object.commonMetrics);
        date = TransferObjects.addLong(date, object.date);
        documents = (ElementList) TransferObjects.firstNonNull(documents, object.documents);
        id = TransferObjects.addInt(id, object.id);
        instrumentMetrics = (ElementList) TransferObjects.firstNonNull(instrumentMetrics, object.instrumentMetrics);
        preview = (String) TransferObjects.firstNonNull(preview, object.preview);
        status = TransferObjects.addInt(status, object.status);
        title = (String) TransferObjects.firstNonNull(title, object.title);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        ReportTO other = (ReportTO) obj;

        if (analysts != null ? !analysts.equals(other.analysts) : other.analysts != null) {
            return false;
        }
        if (category != null ? !category.equals(other.category) : other.category != null) {
            return false;
        }
        if (closureDate != other.closureDate) {
            return false;
        }
        if (commonMetrics != null ? !commonMetrics.equals(other.commonMetrics) : other.commonMetrics != null) {
            return false;
        }
        if (date != other.date) {
            return false;
        }
        if (documents != null ? !documents.equals(other.documents) : other.documents != null) {
            return false;
        }
        if (id != other.id) {
            return false;
        }
        if (instrumentMetrics != null ? !instrumentMetrics.equals(other.instrumentMetrics) : other.instrumentMetrics != null) {
            return false;
        }
        if (preview != null ? !preview.equals(other.preview) : other.preview != null) {
            return false;
        }
        if (status != other.status) {
            return false;
        }
        if (title != null ? !title.equals(other.title) : other.title != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = super.hashCode();
        i = i * 31 + (analysts != null ? analysts.hashCode() : 0);
        i = i * 31 + (category != null ? category.hashCode() : 0);
        // The long is cast to int, which keeps only its low 32 bits; closureDate values of 0 and
        // 4294967296 (2^32) contribute the same amount. Equal objects still get equal hashes,
        // because equals compares the full long.
        i = i * 31 + (int)closureDate;
        i = i * 31 + (commonMetrics != null ? commonMetrics.hashCode() : 0);
        i = i * 31 + (int)date;
        i = i * 31 + (documents != null ? documents.hashCode() : 0);
        i = i * 31 + id;
        i = i * 31 + (instrumentMetrics != null ? instrumentMetrics.hashCode() : 0);
        i = i * 31 + (preview != null ? preview.hashCode() : 0);
        i = i * 31 + status;
        i = i * 31 + (title != null ? title.hashCode() : 0);
        return i;
    }

    @Override
    public boolean makeReadOnly() {
        // Only the five nested lists and objects are frozen. title and preview are immutable
        // Strings and the remaining fields are primitives, so they need no cascade.
        if (super.makeReadOnly()) {
            analysts.makeReadOnly();
            category.makeReadOnly();
            commonMetrics.makeReadOnly();
            documents.makeReadOnly();
            instrumentMetrics.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        ReportTO object = new ReportTO();
        copyTo(object);
        return object;
    }

    @Override
    public String toString() {
        StringBuffer stringbuffer = new StringBuffer();
        // Lists the fields in the same alphabetical order as the wire format, followed by the base
        // class text.
        stringbuffer.append("ReportTO{");
        stringbuffer.append("analysts=").append(analysts);
        stringbuffer.append(", ");
        stringbuffer.append("category=").append(category);
        stringbuffer.append(", ");
        stringbuffer.append("closureDate=").append(closureDate);
        stringbuffer.append(", ");
        stringbuffer.append("commonMetrics=").append(commonMetrics);
        stringbuffer.append(", ");
        stringbuffer.append("date=").append(date);
        stringbuffer.append(", ");
        stringbuffer.append("documents=").append(documents);
        stringbuffer.append(", ");
        stringbuffer.append("id=").append(id);
        stringbuffer.append(", ");
        stringbuffer.append("instrumentMetrics=").append(instrumentMetrics);
        stringbuffer.append(", ");
        stringbuffer.append("preview=").append(preview);
        stringbuffer.append(", ");
        stringbuffer.append("status=").append(status);
        stringbuffer.append(", ");
        stringbuffer.append("title=").append(title);
        stringbuffer.append(", ");
        stringbuffer.append(super.toString());
        stringbuffer.append("}");
        return stringbuffer.toString();
    }
}
