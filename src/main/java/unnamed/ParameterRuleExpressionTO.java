/*
 * Transfer object for one rule expression, held as a list of int tokens and a list of long values.
 * It follows the same pattern as the other rule objects: a frozen shared DEFAULT, setters that
 * need a writable instance and non-null lists, and field-wise equality, hashing, diff and merge.
 * Streaming needs a registry size of at least 56 and writes tokens before values. makeReadOnly
 * freezes both lists as well.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.IntList;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ParameterRuleExpressionTO extends DiffableObject implements Diffable {
    /**
     * Created and frozen once; blank() hands out this instance, whose lists are IntList.EMPTY and
     * LongList.DEFAULT.
     */
    public static final ParameterRuleExpressionTO DEFAULT = new ParameterRuleExpressionTO();
    static { DEFAULT.makeReadOnly(); }

    @Override
    public DiffableObject blank() { return DEFAULT; }

    /**
     * The long values used by the expression's tokens.
     */
    private LongList values = LongList.DEFAULT;

    public LongList getValues() {
        return values;
    }

    public void setValues(LongList values) {
        // The writability check comes first, so a frozen expression rejects even a valid list.
        ensureWritable();
        checkNotNull(values);
        this.values = values;
    }

    /**
     * Starts as the shared empty list rather than null, so makeReadOnly can call into it safely.
     */
    private IntList tokens = IntList.EMPTY;

    public IntList getTokens() {
        return tokens;
    }

    public void setTokens(IntList tokens) {
        ensureWritable();
        checkNotNull(tokens);
        this.tokens = tokens;
    }

    public ParameterRuleExpressionTO() {
    }

    @Override
    public boolean equals(Object o) {
        // After the base comparison, tokens and then values are compared; a null list matches only
        // null.
        if (!super.equals(o)) return false;
        ParameterRuleExpressionTO that = (ParameterRuleExpressionTO)o;
        if (tokens != null) {
            if (!tokens.equals(that.tokens)) return false;
        } else if (that.tokens != null) return false;
        if (values != null) {
            if (!values.equals(that.values)) return false;
        } else if (that.values != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Hashes tokens, then values, the same fields equals uses, so equal expressions hash
        // equally.
        result = result * 31 + (tokens != null ? tokens.hashCode() : 0);
        result = result * 31 + (values != null ? values.hashCode() : 0);
        return result;
    }

    protected void copyTo(ParameterRuleExpressionTO ruleExpressionTO) {
        super.copyBase(ruleExpressionTO);
        // The copy shares both list objects with this instance; no new lists are made.
        ruleExpressionTO.tokens = tokens;
        ruleExpressionTO.values = values;
    }

    @Override
    public void readFrom(DataReader inputReader) throws IOException {
        // Below registry size 56 the class cannot be streamed and InvalidObjectException is
        // thrown.
        int version = inputReader.getRegistrySize();
        if (version < 56) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(inputReader);
        // Tokens are read before values, matching the write order in writeTo.
        tokens = (IntList)inputReader.readObject();
        values = (LongList)inputReader.readObject();
    }

    @Override
    public void writeTo(DataWriter outputWriter) throws IOException {
        int version = outputWriter.getRegistrySize();
        if (version < 56) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(outputWriter);
        outputWriter.writeObject(tokens);
        outputWriter.writeObject(values);
    }

    @Override
    protected void subtractFrom(DiffableObject o) {
        super.subtractFrom(o);
        ParameterRuleExpressionTO that = (ParameterRuleExpressionTO)o;
        // Each list becomes its diff against o; addTo uses merge on the same two fields.
        tokens = (IntList)TransferObjects.diff(tokens, that.tokens);
        values = (LongList)TransferObjects.diff(values, that.values);
    }

    @Override
    protected void addTo(DiffableObject o) {
        super.addTo(o);
        ParameterRuleExpressionTO that = (ParameterRuleExpressionTO)o;
        tokens = (IntList)TransferObjects.merge(tokens, that.tokens);
        values = (LongList)TransferObjects.merge(values, that.values);
    }

    @Override
    public boolean makeReadOnly() {
        // Both lists are frozen only when the base call succeeds.
        if(!super.makeReadOnly())
            return false;
        tokens.makeReadOnly();
        values.makeReadOnly();
        return true;
    }

    @Override
    protected Object createCopy() {
        ParameterRuleExpressionTO r = new ParameterRuleExpressionTO();
        copyTo(r);
        return r;
    }

    @Override
    public String toString() {
        return "ParameterRuleExpressionTO{" +
                "tokens=" + tokens + ", " +
                "values=" + values + ", " +
                super.toString() +
                '}';
    }
}
