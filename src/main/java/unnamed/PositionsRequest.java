/*
 * A change request holding a single symbol string, written to the stream after the base fields. It
 * is diffed against another instance with nullIfEqual and firstNonNull. A frozen DEFAULT with an
 * empty symbol is both the blank baseline and the reference for isDefault. createCopy builds a
 * fresh instance and copies the symbol across through copyTo.
 */
package unnamed;

import java.io.IOException;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

public class PositionsRequest extends ChangeRequest implements Diffable {

    /**
     * Although declared before DEFAULT, it is an instance field set by the constructor, so DEFAULT
     * is built with an empty symbol.
     */
    private String symbol;
    public static final PositionsRequest DEFAULT = new PositionsRequest();

    static {
        DEFAULT.makeReadOnly();
    }

    @Override
    public boolean isDefault() {
        // True only when super.equals accepts DEFAULT and symbol equals DEFAULT's symbol.
        return equals(DEFAULT);
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    public PositionsRequest() {
        symbol = "";
    }


    protected void copyTo(PositionsRequest aClone) {
        super.copyTo(aClone);
        aClone.symbol = this.symbol;
    }

    @Override
    public void readFrom(DataReader aIn) throws IOException {
        super.readFrom(aIn);
        // Must mirror writeTo: base fields first, then the symbol string.
        symbol = aIn.readString();
    }

    @Override
    public void writeTo(DataWriter aOut) throws IOException {
        super.writeTo(aOut);
        aOut.writeString(symbol);
    }

    @Override
    protected void subtractFrom(DiffableObject toSubtract) {
        super.subtractFrom(toSubtract);
        PositionsRequest toSubtractObj = (PositionsRequest) toSubtract;
        symbol = (String) TransferObjects.nullIfEqual(symbol, toSubtractObj.symbol);
    }

    @Override
    protected void addTo(DiffableObject toSubtract) {
        super.addTo(toSubtract);
        PositionsRequest toSubtractObj = (PositionsRequest) toSubtract;
        symbol = (String) TransferObjects.firstNonNull(symbol, toSubtractObj.symbol);
    }

    @Override
    public boolean equals(Object otherObj) {
        if (!super.equals(otherObj)) {
            return false;
        } else {
            // The cast relies on super.equals having accepted otherObj.
            PositionsRequest other = (PositionsRequest) otherObj;
            if (symbol != null ? !symbol.equals(other.symbol) : other.symbol != null) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (symbol != null ? symbol.hashCode() : 0);
        return result;
    }

    @Override
    protected Object createCopy() {
        PositionsRequest aClone = new PositionsRequest();
        this.copyTo(aClone);
        return aClone;
    }

    @Override
    public String toString() {
        // The text includes no field values.
        return "PositionsRequest{" +
                '}';
    }
}
