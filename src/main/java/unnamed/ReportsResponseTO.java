/*
 * Holds the ReportsRequestTO it answers plus lists of available analysts, available categories and
 * per-category metrics, on top of the TimestampResponseTO superclass. The request field is exposed
 * as the change request through getUpdate and getFullUpdate. Serialization works after the
 * superclass part in alphabetical field order, with categoriesMetrics present only from version 97
 * on. Diffing, equality and hashing treat all four fields as objects, and makeReadOnly cascades to
 * each of them once the superclass call succeeds.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ReportsResponseTO extends TimestampResponseTO implements Diffable {

    public static final ReportsResponseTO DEFAULT = new ReportsResponseTO();

    static {
        DEFAULT.makeReadOnly();
    }

    /**
     * Starts as the shared read-only ReportsRequestTO.DEFAULT; getFullUpdate replaces it with the
     * result of makeWritable.
     */
    private ReportsRequestTO request = ReportsRequestTO.DEFAULT;
    private ElementList availableAnalysts = ElementList.EMPTY_LIST;
    private ElementList categoriesMetrics = ElementList.EMPTY_LIST;
    private ElementList availableCategories = ElementList.EMPTY_LIST;

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

  @Override
  public ChangeRequest getUpdate() {
    return request;
  }

  @Override
  public ChangeRequest getFullUpdate() {
    // The response is checked writable before its request field is reassigned. The request
    // returned is the same object now stored here, so later getUpdate calls return it too.
    ensureWritable();
    request = (ReportsRequestTO) request.makeWritable();
    return request;
  }

  /**
   * Reference copy: after this call both responses share the request and the three lists.
   */
  protected void copyTo(ReportsResponseTO object) {
        super.copyTo(object);
        object.request = request;
        object.availableAnalysts = availableAnalysts;
        object.categoriesMetrics = categoriesMetrics;
        object.availableCategories = availableCategories;
    }

    /**
     * Reads the object of this class.
     *
     * @param f Data reader.
     * @throws InvalidObjectException If used protocol version not supports (de)serialization of this class.
     * @throws IOException            Error while reading data.
     */
    @Override
    public void readFrom(DataReader f) throws IOException {
        int vn = f.getRegistrySize();
        if (vn < 92)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + vn);
        super.readFrom(f);
        availableAnalysts = (ElementList) f.readObject();
        availableCategories = (ElementList) f.readObject();
        // Versions 92 to 96 carry no categoriesMetrics, so request follows availableCategories
        // directly. The field then keeps its previous value, which is ElementList.EMPTY_LIST for a
        // fresh instance.
        if (vn >= 97)
            categoriesMetrics = (ElementList) f.readObject();
        request = (ReportsRequestTO) f.readObject();
    }

    /**
     * Saves the object of this class.
     *
     * @param f Data writer.
     * @throws InvalidObjectException If used protocol version not supports (de)serialization of this class.
     * @throws IOException            Error while writing data.
     */
    @Override
    public void writeTo(DataWriter f) throws IOException {
        int vn = f.getRegistrySize();
        if (vn < 92)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + vn);
        super.writeTo(f);
        f.writeObject(availableAnalysts);
        f.writeObject(availableCategories);
        // Must stay gated exactly like readFrom. Otherwise a reader at the same version would read
        // the metrics list where it expects the request.
        if (vn >= 97)
            f.writeObject(categoriesMetrics);
        f.writeObject(request);
    }

    @Override
    protected void subtractFrom(DiffableObject diffableobject) {
        super.subtractFrom(diffableobject);
        ReportsResponseTO object = (ReportsResponseTO) diffableobject;
        // Each field passes through nullIfEqual against the other response, and addTo applies
        // firstNonNull to the same four fields.
        availableAnalysts = (ElementList) TransferObjects.nullIfEqual(availableAnalysts, object.availableAnalysts);
        availableCategories = (ElementList) TransferObjects.nullIfEqual(availableCategories, object.availableCategories);
        categoriesMetrics = (ElementList) TransferObjects.nullIfEqual(categoriesMetrics, object.categoriesMetrics);
        request = (ReportsRequestTO) TransferObjects.nullIfEqual(request, object.request);
    }

    @Override
    protected void addTo(DiffableObject diffableobject) {
        super.addTo(diffableobject);
        ReportsResponseTO object = (ReportsResponseTO) diffableobject;
        availableAnalysts = (ElementList) TransferObjects.firstNonNull(availableAnalysts, object.availableAnalysts);
        availableCategories = (ElementList) TransferObjects.firstNonNull(availableCategories, object.availableCategories);
        categoriesMetrics = (ElementList) TransferObjects.firstNonNull(categoriesMetrics, object.categoriesMetrics);
        request = (ReportsRequestTO) TransferObjects.firstNonNull(request, object.request);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        ReportsResponseTO other = (ReportsResponseTO) obj;

        if (availableAnalysts != null ? !availableAnalysts.equals(other.availableAnalysts) : other.availableAnalysts != null) {
            return false;
        }
        if (availableCategories != null ? !availableCategories.equals(other.availableCategories) : other.availableCategories != null) {
            return false;
        }
        if (categoriesMetrics != null ? !categoriesMetrics.equals(other.categoriesMetrics) : other.categoriesMetrics != null) {
            return false;
        }
        if (request != null ? !request.equals(other.request) : other.request != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = super.hashCode();
        i = i * 31 + (availableAnalysts != null ? availableAnalysts.hashCode() : 0);
        i = i * 31 + (availableCategories != null ? availableCategories.hashCode() : 0);
        i = i * 31 + (categoriesMetrics != null ? categoriesMetrics.hashCode() : 0);
        // For example, with every earlier term 0 and a request hash of 9, the result is 9; a null
        // request adds 0 instead.
        i = i * 31 + (request != null ? request.hashCode() : 0);
        return i;
    }

    @Override
    public boolean makeReadOnly() {
        // The four nested objects are frozen only when the superclass call returns true. On false
        // nothing is cascaded and false is returned.
        if (super.makeReadOnly()) {
            availableAnalysts.makeReadOnly();
            availableCategories.makeReadOnly();
            categoriesMetrics.makeReadOnly();
            request.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        ReportsResponseTO object = new ReportsResponseTO();
        copyTo(object);
        return object;
    }

    @Override
    public String toString() {
        StringBuffer stringbuffer = new StringBuffer();
        // Field order in the text matches the wire order, followed by the superclass text.
        stringbuffer.append("ReportsResponseTO{");
        stringbuffer.append("availableAnalysts=").append(availableAnalysts);
        stringbuffer.append(", ");
        stringbuffer.append("availableCategories=").append(availableCategories);
        stringbuffer.append(", ");
        stringbuffer.append("categoriesMetrics=").append(categoriesMetrics);
        stringbuffer.append(", ");
        stringbuffer.append("request=").append(request);
        stringbuffer.append(", ");
        stringbuffer.append(super.toString());
        stringbuffer.append("}");
        return stringbuffer.toString();
    }
}
