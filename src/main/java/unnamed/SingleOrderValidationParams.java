/*
 * Extends OrderValidationParams2 with a rule, increments and an editable flag for both price and
 * size. Serialization exists only from protocol version 124, with a fixed field order shared by
 * readFrom and writeTo. subtractFrom and addTo diff and merge the rule and increments fields
 * against a base. makeReadOnly freezes them along with the owner. The read-only INSTANCE is the
 * blank baseline.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class SingleOrderValidationParams extends OrderValidationParams2 implements Diffable {

	/**
	 * blank() returns this instance, which the static block freezes before any use.
	 */
	public static final SingleOrderValidationParams INSTANCE = new SingleOrderValidationParams();
	static {
		INSTANCE.makeReadOnly();
	}

	/**
	 * New objects start with the DEFAULT rule and increments objects and false flags, matching
	 * INSTANCE in these fields.
	 */
	private ParameterRuleTO priceRule = ParameterRuleTO.DEFAULT;
	private boolean priceEditable;
	private PriceIncrements priceIncrements = PriceIncrements.DEFAULT;
	private ParameterRuleTO sizeRule = ParameterRuleTO.DEFAULT;
	private PriceIncrements sizeIncrements = PriceIncrements.DEFAULT;
	private boolean sizeEditable;

	public SingleOrderValidationParams() {
	}

	public DiffableObject blank() {
		return INSTANCE;
	}

	public ParameterRuleTO getPriceRule() {
		return priceRule;
	}

	public boolean isPriceEditable() {
		return priceEditable;
	}

	public PriceIncrements getPriceIncrements() {
		return priceIncrements;
	}

	public boolean isSizeEditable() {
		return sizeEditable;
	}

	public ParameterRuleTO getSizeRule() {
		return sizeRule;
	}

	public void readFrom(DataReader dataReader) throws IOException {
		int protocolVersion = dataReader.getRegistrySize();
		// Below version 124 this class has no wire form, and InvalidObjectException is thrown
		// before anything is read.
		if (protocolVersion < 124)
			throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
		super.readFrom(dataReader);
		// The order is priceEditable, priceIncrements, priceRule, sizeEditable, sizeIncrements,
		// sizeRule, following the superclass data. Moving one read shifts every later field.
		priceEditable = dataReader.readBoolean();
		priceIncrements = (PriceIncrements)dataReader.readObject();
		priceRule = (ParameterRuleTO)dataReader.readObject();
		sizeEditable = dataReader.readBoolean();
		sizeIncrements = (PriceIncrements)dataReader.readObject();
		sizeRule = (ParameterRuleTO)dataReader.readObject();
	}

	public void writeTo(DataWriter dataWriter) throws IOException {
		int protocolVersion = dataWriter.getRegistrySize();
		if (protocolVersion < 124)
			throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
		super.writeTo(dataWriter);
		// This must mirror the read order in readFrom exactly.
		dataWriter.writeBoolean(priceEditable);
		dataWriter.writeObject(priceIncrements);
		dataWriter.writeObject(priceRule);
		dataWriter.writeBoolean(sizeEditable);
		dataWriter.writeObject(sizeIncrements);
		dataWriter.writeObject(sizeRule);
	}

	protected void subtractFrom(DiffableObject _d) {
		super.subtractFrom(_d);
		SingleOrderValidationParams base = (SingleOrderValidationParams)_d;
		// Each rule and increments field is replaced by TransferObjects.diff against the base's
		// matching field. addTo reverses this with merge in the same order.
		priceIncrements = (PriceIncrements)TransferObjects.diff(priceIncrements, base.priceIncrements);
		priceRule = (ParameterRuleTO)TransferObjects.diff(priceRule, base.priceRule);
		sizeIncrements = (PriceIncrements)TransferObjects.diff(sizeIncrements, base.sizeIncrements);
		sizeRule = (ParameterRuleTO)TransferObjects.diff(sizeRule, base.sizeRule);
	}

	protected void copyTo(SingleOrderValidationParams target) {
		// This calls super.copyTo, not copyBase, so OrderValidationParams2's own copy logic runs
		// first. The six fields are then copied, the objects by reference, so the copy shares
		// rules and increments with this object.
		super.copyTo(target);
		target.priceRule = priceRule;
		target.priceEditable = priceEditable;
		target.priceIncrements = priceIncrements;
		target.sizeRule = sizeRule;
		target.sizeIncrements = sizeIncrements;
		target.sizeEditable = sizeEditable;
	}

	protected void addTo(DiffableObject _d) {
		super.addTo(_d);
		SingleOrderValidationParams base = (SingleOrderValidationParams)_d;
		priceIncrements = (PriceIncrements)TransferObjects.merge(priceIncrements, base.priceIncrements);
		priceRule = (ParameterRuleTO)TransferObjects.merge(priceRule, base.priceRule);
		sizeIncrements = (PriceIncrements)TransferObjects.merge(sizeIncrements, base.sizeIncrements);
		sizeRule = (ParameterRuleTO)TransferObjects.merge(sizeRule, base.sizeRule);
	}

	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		SingleOrderValidationParams that = (SingleOrderValidationParams)o;
		// The flags are compared first because they are cheapest. The object fields are compared
		// null-safely, so two nulls count as equal.
		if (priceEditable != that.priceEditable)
			return false;
		if (priceIncrements != null ? !priceIncrements.equals(that.priceIncrements) : that.priceIncrements != null)
			return false;
		if (priceRule != null ? !priceRule.equals(that.priceRule) : that.priceRule != null)
			return false;
		if (sizeEditable != that.sizeEditable)
			return false;
		if (sizeIncrements != null ? !sizeIncrements.equals(that.sizeIncrements) : that.sizeIncrements != null)
			return false;
		return sizeRule != null ? sizeRule.equals(that.sizeRule) : that.sizeRule == null;
	}

	public int hashCode() {
		int result = super.hashCode();
		// Flags hash as 1 or 0, and null object fields hash as 0.
		result = 31 * result + (priceEditable ? 1 : 0);
		result = 31 * result + (priceIncrements != null ? priceIncrements.hashCode() : 0);
		result = 31 * result + (priceRule != null ? priceRule.hashCode() : 0);
		result = 31 * result + (sizeEditable ? 1 : 0);
		result = 31 * result + (sizeIncrements != null ? sizeIncrements.hashCode() : 0);
		result = 31 * result + (sizeRule != null ? sizeRule.hashCode() : 0);
		return result;
	}

	public boolean makeReadOnly() {
		if (!super.makeReadOnly())
			return false;
		// This runs only when super.makeReadOnly returns true. Copies made by copyTo share these
		// four objects, so they become frozen for those copies too.
		priceIncrements.makeReadOnly();
		priceRule.makeReadOnly();
		sizeIncrements.makeReadOnly();
		sizeRule.makeReadOnly();
		return true;
	}

	protected Object createCopy() {
		SingleOrderValidationParams result = new SingleOrderValidationParams();
		copyTo(result);
		return result;
	}

	public String toString() {
		return (new StringBuffer()).append("IPOSingleOrderValidationParamsTO{").append("priceEditable=").append(priceEditable).append(", ").append("priceIncrements=").append(priceIncrements).append(", ").append("priceRule=").append(priceRule).append(", ").append("sizeEditable=").append(sizeEditable).append(", ").append("sizeIncrements=").append(sizeIncrements).append(", ").append("sizeRule=").append(sizeRule).append(", ").append(super.toString()).append("}").toString();
	}
}
