/*
 * A diffable question made of an int type, a ParameterRuleWithIncrementsTO rule and an
 * AgreementStateDoubleValueAnswer. It is serialized only from protocol version 114 on, in the
 * order answer, rule, type. subtractFrom and addTo treat the two object fields with nullIfEqual
 * and firstNonNull, and the int with subtractInt and addInt. equals, hashCode and copyInto cover
 * the same three fields. makeReadOnly freezes the two nested objects along with this one.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

public class AgreementStateDoubleValueQuestion extends DiffableObject implements Diffable {
    public static final AgreementStateDoubleValueQuestion INSTANCE = new AgreementStateDoubleValueQuestion(); static {INSTANCE.makeReadOnly();}


    /**
     * A plain int with default 0; it is diffed arithmetically, not by identity.
     */
    private int type;

    /**
     * Defaults to the shared ParameterRuleWithIncrementsTO.DEFAULT.
     */
    private ParameterRuleWithIncrementsTO rule = ParameterRuleWithIncrementsTO.DEFAULT;

    /**
     * Defaults to the answer's read-only INSTANCE, so a new question holds a frozen answer until
     * another one is assigned.
     */
    private AgreementStateDoubleValueAnswer answer = AgreementStateDoubleValueAnswer.INSTANCE;

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int protoVersion = in.getRegistrySize();
        // A registry size below 114 rejects the read before any field is consumed.
        if (protoVersion < 114) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.readFrom(in);
        // The order answer, rule, type must stay identical to writeTo, or the fields would be read
        // from the wrong positions.
        answer = (AgreementStateDoubleValueAnswer)in.readObject();
        rule = (ParameterRuleWithIncrementsTO)in.readObject();
        type = in.readInt();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int protoVersion = out.getRegistrySize();
        if (protoVersion < 114) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.writeTo(out);
        out.writeObject(answer);
        out.writeObject(rule);
        out.writeInt(type);
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        AgreementStateDoubleValueQuestion baseTO = (AgreementStateDoubleValueQuestion)base;
        answer = (AgreementStateDoubleValueAnswer)TransferObjects.nullIfEqual(answer, baseTO.answer);
        rule = (ParameterRuleWithIncrementsTO)TransferObjects.nullIfEqual(rule, baseTO.rule);
        // type goes through subtractInt, unlike the object fields, which go through nullIfEqual.
        type = TransferObjects.subtractInt(type, baseTO.type);
    }

    protected void copyInto(AgreementStateDoubleValueQuestion destination) {
        super.copyBase(destination);
        AgreementStateDoubleValueQuestion destinationTO = (AgreementStateDoubleValueQuestion)destination;
        // References are shared: the copy points at the same answer and rule objects.
        destinationTO.answer = answer;
        destinationTO.type = type;
        destinationTO.rule = rule;
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        AgreementStateDoubleValueQuestion baseTO = (AgreementStateDoubleValueQuestion)base;
        answer = (AgreementStateDoubleValueAnswer)TransferObjects.firstNonNull(answer, baseTO.answer);
        rule = (ParameterRuleWithIncrementsTO)TransferObjects.firstNonNull(rule, baseTO.rule);
        // Mirrors subtractFrom field by field: firstNonNull for the objects and addInt for type.
        type = TransferObjects.addInt(type, baseTO.type);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        AgreementStateDoubleValueQuestion that = (AgreementStateDoubleValueQuestion)o;
        // Two null object fields count as equal; type is compared directly as a primitive.
        if (answer != null ? !answer.equals(that.answer) : that.answer != null) return false;
        if (rule != null ? !rule.equals(that.rule) : that.rule != null) return false;
        if (type != that.type) return false;
        return true;
    }

    @Override
    public int hashCode() { 
        int hash = super.hashCode();
        hash = 31 * hash + (answer != null ? answer.hashCode() : 0);
        hash = 31 * hash + (rule != null ? rule.hashCode() : 0);
        // type is added as is, while null objects contribute 0, keeping the hash consistent with
        // equals.
        hash = 31 * hash + type;
        return hash;
    }



    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // Only the two object fields need freezing; type is a primitive.
            answer.makeReadOnly();
            rule.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        AgreementStateDoubleValueQuestion newInstance = new AgreementStateDoubleValueQuestion();
        copyInto(newInstance);
        return newInstance;
    }

    @Override
    public String toString() {
        return "" + "AgreementStateDoubleValueQuestionTO" + "{" +
                "answer" + "=" + answer +  ", " +
                "rule" + "=" + rule +  ", " +
                "type" + "=" + type +  ", " +
                 super.toString() +
            "}";
    }

}
