/*
 * Carries the parameters of an OTP key: an int factor, a key string, an otpKeyId and a long
 * timeWindow, with a frozen default in instance. readFrom and writeTo move the superclass data and
 * then these four in declaration order, rejecting only versions below -126. subtractFrom and addTo
 * split the fields by kind. The two numbers go through subtractInt/addInt and
 * subtractLong/addLong, and the two strings go through nullIfEqual and firstNonNull. All setters
 * call ensureWritable, and the string setters also call checkNotNull.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

public class OtpKeyParams extends DiffableObject implements Diffable {

	public static final OtpKeyParams instance = new OtpKeyParams();
	static { instance.makeReadOnly(); }

    /**
     * The string fields start as "" and the numeric ones as 0. This is the state of the frozen
     * default and of any new object.
     */
    private int factor;
    private String key = "";
    private String otpKeyId = "";
    private long timeWindow;

    public int getFactor() {
        return factor;
    }

    public String getKey() {
        return key;
    }

    public String getOtpKeyId() {
        return otpKeyId;
    }

    public long getTimeWindow() {
        return timeWindow;
    }

    public void setFactor(int factor) {
        ensureWritable();
        this.factor = factor;
    }

    public void setKey(String key) {
        ensureWritable();
        checkNotNull(key);
        this.key = key;
    }

    public void setOtpKeyId(String otpKeyId) {
        ensureWritable();
        checkNotNull(otpKeyId);
        this.otpKeyId = otpKeyId;
    }

    public void setTimeWindow(long timeWindow) {
        ensureWritable();
        this.timeWindow = timeWindow;
    }

    @Override
    public DiffableObject blank() { return instance; }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // Every version from -126 upward passes, so zero and all positive versions are accepted.
        if (version < -126)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readFrom(in);
        // The wire order is factor, key, otpKeyId, timeWindow, matching writeTo. toString prints
        // the fields in the same order.
        factor = in.readInt();
        key = in.readString();
        otpKeyId = in.readString();
        timeWindow = in.readLong();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < -126)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeTo(out);
        out.writeInt(factor);
        out.writeString(key);
        out.writeString(otpKeyId);
        out.writeLong(timeWindow);
    }

    @Override
    protected void subtractFrom(DiffableObject that) {
        super.subtractFrom(that);
        OtpKeyParams to = (OtpKeyParams) that;
        // Each field goes to the helper for its type. addTo uses the matching counterpart for each
        // field, in the same order.
        this.factor = TransferObjects.subtractInt(this.factor, to.factor);
        this.key = (String) TransferObjects.nullIfEqual(this.key, to.key);
        this.otpKeyId = (String) TransferObjects.nullIfEqual(this.otpKeyId, to.otpKeyId);
        this.timeWindow = TransferObjects.subtractLong(this.timeWindow, to.timeWindow);
    }

    /**
     * The assignments run in a different order from the wire format. This has no effect, since
     * each line is an independent assignment.
     */
    protected void copyInto(OtpKeyParams to) {
        super.copyBase(to);
        to.key = this.key;
        to.factor = this.factor;
        to.timeWindow = this.timeWindow;
        to.otpKeyId = this.otpKeyId;
    }

    @Override
    protected void addTo(DiffableObject that) {
        super.addTo(that);
        OtpKeyParams to = (OtpKeyParams) that;
        factor = TransferObjects.addInt(this.factor, to.factor);
        key = (String) TransferObjects.firstNonNull(this.key, to.key);
        otpKeyId = (String) TransferObjects.firstNonNull(this.otpKeyId, to.otpKeyId);
        timeWindow = TransferObjects.addLong(this.timeWindow, to.timeWindow);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        OtpKeyParams that = (OtpKeyParams) o;
        if (factor != that.factor) return false;
        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        if (otpKeyId != null ? !otpKeyId.equals(that.otpKeyId) : that.otpKeyId != null) return false;
        if (timeWindow != that.timeWindow) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + factor;
        result = 31 * result + (key != null ? key.hashCode() : 0);
        result = 31 * result + (otpKeyId != null ? otpKeyId.hashCode() : 0);
        // The cast keeps the low 32 bits of timeWindow. For example, 4294967296L and 0 contribute
        // the same value here, though equals separates them.
        result = 31 * result + (int) timeWindow;
        return result;
    }

    @Override
    protected Object createCopy() {
        OtpKeyParams copy = new OtpKeyParams();
        copyInto(copy);
        return copy;
    }

    @Override
    public String toString() {
        // The key is written into the returned string as it is, unlike the masked password in
        // Credentials.
        return "OTPKeyParamsTO{" +
                "factor=" + factor + ", " +
                "key=" + key + ", " +
                "otpKeyId=" + otpKeyId + ", " +
                "timeWindow=" + timeWindow + ", " +
                super.toString() +
                '}';
    }

}
