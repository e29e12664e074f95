/*
 * Answers a market info request with a list of charts, an ErrorDetails object and the echoed
 * MarketInfoRequest. getUpdate returns the request as held, and getFullUpdate swaps in a writable
 * version first. writeTo writes charts, error and request after the superclass data, and readFrom
 * reads them back in that order. The request is diffed and combined through its own merge and
 * apply methods, while charts and error go through TransferObjects. DEFAULT is frozen at class
 * load and returned by blank().
 */
package unnamed;

import java.io.IOException;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;

public class MarketInfoResponse extends com.fenvetro.mobtr.api.UpdateResponse implements com.fenvetro.mobtr.api.Diffable {

    public static final MarketInfoResponse DEFAULT = new MarketInfoResponse();

    static {
        DEFAULT.makeReadOnly();
    }

    private MarketInfoRequest request = MarketInfoRequest.DEFAULT;
    private ElementList charts = ElementList.EMPTY_LIST;
    private ErrorDetails error = ErrorDetails.DEFAULT;


    @Override
    public com.fenvetro.mobtr.api.ChangeRequest getUpdate() {
        return request;
    }

    @Override
    public com.fenvetro.mobtr.api.ChangeRequest getFullUpdate() {
        // The request field is reassigned, so this response is checked for writability first.
        ensureWritable();
        request = (MarketInfoRequest) request.makeWritable();
        return request;
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    public boolean makeReadOnly() {
        // Charts and request are frozen only after the superclass reports success.
        if (!super.makeReadOnly())
            return false;
        charts.makeReadOnly();
        request.makeReadOnly();
        return true;
    }

    @Override
    protected void subtractFrom(final DiffableObject _obj) {
        MarketInfoResponse _diff = (MarketInfoResponse) _obj;
        // The request's own merge produces the value that replaces the field; charts and error are
        // diffed through TransferObjects.diff.
        this.request = (MarketInfoRequest) this.request.merge(_diff.request);
        this.charts = (ElementList) TransferObjects.diff(this.charts, _diff.charts);
        this.error = (ErrorDetails) TransferObjects.diff(this.error, _diff.error);
    }

    @Override
    protected void addTo(final DiffableObject _obj) {
        MarketInfoResponse m = (MarketInfoResponse) _obj;
        // apply is called on the current request object, and the field keeps that same reference;
        // charts and error are merged through TransferObjects.
        this.request.apply(m.request);
        this.charts = (ElementList) TransferObjects.merge(this.charts, m.charts);
        this.error = (ErrorDetails) TransferObjects.merge(this.error, m.error);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Requires exactly the same class and compares only the three own fields, without null
        // checks.
        if (o == null || getClass() != o.getClass()) return false;

        MarketInfoResponse that = (MarketInfoResponse) o;

        if (!charts.equals(that.charts)) return false;
        if (!error.equals(that.error)) return false;
        if (!request.equals(that.request)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, combined with the multiplier 31.
        int result = request.hashCode();
        result = 31 * result + charts.hashCode();
        result = 31 * result + error.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return new StringBuffer()
                .append("MarketInfoResponse{")
                .append("request=").append(request)
                .append(", charts=").append(charts)
                .append(", error=").append(error)
                .append('}')
                .toString();
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        super.readFrom(in);
        // The read order must match writeTo: charts, error, request, which differs from the order
        // the fields are declared in.
        this.charts = (ElementList) in.readObject();
        this.error = (ErrorDetails) in.readObject();
        this.request = (MarketInfoRequest) in.readObject();
    }


    @Override
    public void writeTo(DataWriter out) throws IOException {
        super.writeTo(out);
        out.writeObject(this.charts);
        out.writeObject(this.error);
        out.writeObject(this.request);
    }

    protected void copyTo(MarketInfoResponse _obj) {
        super.copyTo(_obj);
        MarketInfoResponse dest = _obj;
        // All three fields are shared by reference with the copy.
        dest.request = this.request;
        dest.charts = this.charts;
        dest.error = this.error;
    }

    @Override
    protected Object createCopy() {
        // The new instance starts from the defaults, and copyTo then overwrites all three fields.
        MarketInfoResponse copy = new MarketInfoResponse();
        copyTo(copy);
        return copy;
    }

}
