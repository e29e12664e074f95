/*
 * Carries a text explanation and an integer weather id as a diffable transfer object with a fixed
 * wire layout. A shared INSTANCE, frozen in the static block, is the blank template that blank()
 * returns, while createCopy builds a fresh mutable instance and copyTo fills it field by field.
 * readFrom and writeTo check the reader's or writer's registry size before touching the stream.
 * They then let the superclass handle its base state before processing explanation and then
 * weatherId. subtractFrom and addTo combine each field with the matching field of another instance
 * through TransferObjects helpers, after the superclass has processed its own state.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Simple transfer object for mood of the day.
 */
public class MoodOfTheDayTO extends DiffableObject implements Diffable {
    /**
     * Created before the static block runs; the block then freezes it, so blank() always hands out
     * an instance that is already read-only.
     */
    public static final MoodOfTheDayTO INSTANCE = new MoodOfTheDayTO();

    static {
        INSTANCE.makeReadOnly();
    }

    /**
     * Starts as an empty string rather than null; readFrom later replaces it with whatever
     * readString returns.
     */
    private String explanation = "";
    private int weatherId;

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    protected void copyTo(MoodOfTheDayTO copy) {
        super.copyBase((DiffableObject) copy);
        MoodOfTheDayTO destination = copy;
        destination.explanation = explanation;
        destination.weatherId = weatherId;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        // The registry size is treated as the protocol version, as the exception message says. A
        // value below 92 is rejected before this method reads anything, so nothing is consumed
        // from the reader.
        final int version = reader.getRegistrySize();
        if (version < 92)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readFrom(reader);
        // Read in exactly the order writeTo writes; swapping either side would make the string
        // read take the int's bytes and shift every later value.
        explanation = reader.readString();
        weatherId = reader.readInt();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        final int version = writer.getRegistrySize();
        if (version < 92)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeTo(writer);
        writer.writeString(explanation);
        writer.writeInt(weatherId);
    }

    @Override
    protected void subtractFrom(DiffableObject delta) {
        super.subtractFrom(delta);
        // The cast throws ClassCastException if the delta is any other DiffableObject subtype.
        MoodOfTheDayTO deltaT = (MoodOfTheDayTO) delta;
        explanation = (String) TransferObjects.nullIfEqual(explanation, deltaT.explanation);
        weatherId = TransferObjects.subtractInt(weatherId, deltaT.weatherId);
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        MoodOfTheDayTO baseT = (MoodOfTheDayTO) base;
        explanation = (String) TransferObjects.firstNonNull(explanation, baseT.explanation);
        weatherId = TransferObjects.addInt(weatherId, baseT.weatherId);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        MoodOfTheDayTO other = (MoodOfTheDayTO) obj;
        // Reached only after super.equals has returned true; a null explanation equals only
        // another null explanation.
        return (explanation != null ? explanation.equals(other.explanation) : other.explanation == null) && weatherId == other.weatherId;
    }

    @Override
    public int hashCode() {
        // Starts from the base hash and folds in the same two fields that equals compares, with 31
        // as the multiplier; a null explanation contributes 0.
        int hc = super.hashCode();
        hc = hc * 31 + (explanation != null ? explanation.hashCode() : 0);
        hc = hc * 31 + weatherId;
        return hc;
    }

    @Override
    protected Object createCopy() {
        MoodOfTheDayTO answer = new MoodOfTheDayTO();
        copyTo(answer);
        return answer;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The subclass fields come first, and the superclass text is appended last inside the
        // braces.
        buffer.append("MoodOfTheDayTO{");
        buffer.append("explanation=").append(explanation).append(", ");
        buffer.append("weatherId=").append(weatherId).append(", ");
        buffer.append(super.toString()).append("}");
        return buffer.toString();
    }
}
