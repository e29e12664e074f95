/*
 * Describes an error or notice by its type, message, code and a parameter. All four are non-null
 * and default to empty strings and ErrorType.UNDEFINED. Setters check writability and nullness,
 * equals and hashCode cover all four fields, and isDefault tells whether an instance still matches
 * the frozen DEFAULT. readFrom and writeTo stream the fields in a fixed order, adding errorCode
 * from registry size 39 and param from 61.
 */
package unnamed;

import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import java.io.IOException;

public class ErrorDetails extends TransferObject implements Diffable {

    private ErrorType errorType = ErrorType.UNDEFINED;
    private String message = "";
    private String errorCode = "";
    private String param = "";

    /**
     * Built with the field defaults above and frozen in the next static block.
     */
    public static final ErrorDetails DEFAULT = new ErrorDetails();
    static {
        DEFAULT.makeReadOnly();
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        ensureWritable();
        checkNotNull(errorCode);
        this.errorCode = errorCode;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public void setErrorType(ErrorType errorType) {
        ensureWritable();
        checkNotNull(errorType);
        this.errorType = errorType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        ensureWritable();
        checkNotNull(message);
        this.message = message;
    }

    /**
     * param has no setter and changes only through readFrom or copyFieldsTo.
     */
    public String getParam() {
        return param;
    }

    /**
     * Compares by value, so any fresh ErrorDetails whose four fields are unchanged counts as
     * default, not only the DEFAULT instance itself.
     */
    public boolean isDefault() {
        return equals(DEFAULT);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof means an instance of a subclass never equals an
        // ErrorDetails.
        if (o == null || getClass() != o.getClass()) return false;

        ErrorDetails that = (ErrorDetails) o;

        // Fields are dereferenced directly, relying on the setters' checkNotNull to keep them
        // non-null.
        if (!message.equals(that.message)) return false;
        if (!errorType.equals(that.errorType)) return false;
        if (!param.equals(that.param)) return false;
        if (!errorCode.equals(that.errorCode)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = errorType.hashCode();
        result = 31 * result + message.hashCode();
        result = 31 * result + param.hashCode();
        result = 31 * result + errorCode.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Error{type=" + errorType +
                ", message=" + message +
                ", param=" + param +
                ", errorCode=" + errorCode +
                "}";
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int v = in.getRegistrySize();
        super.readFrom(in);
    // Below 39, errorCode is not on the stream, and below 61, param is not; those fields then keep
    // their current values. writeTo uses the same checks and order.
    if (v >= 39) errorCode = in.readString();
        message = in.readString();
    if (v >= 61) param = in.readString();
        errorType = (ErrorType) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int v = out.getRegistrySize();
        super.writeTo(out);
    if (v >= 39) out.writeString(errorCode);
        out.writeString(message);
    if (v >= 61) out.writeString(param);
        out.writeObject(errorType);
    }

    protected void copyFieldsTo(ErrorDetails t) {
        // copyFlagsTo carries base state, then all four fields are copied by reference.
        super.copyFlagsTo(t);
        ErrorDetails q = (ErrorDetails) t;
        q.errorType = errorType;
        q.message = message;
        q.errorCode = errorCode;
        q.param = param;
    }

    @Override
    public boolean makeReadOnly() {
        // Only errorType needs freezing, because the three strings are immutable.
        if (super.makeReadOnly()) {
            errorType.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        ErrorDetails t = new ErrorDetails();
        copyFieldsTo(t);
        return t;
    }
}
