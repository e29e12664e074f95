/*
 * Holds eight long-valued pricing figures for one option in a transfer object that can be
 * serialized, diffed against another instance, merged back and frozen. readFrom and writeTo move
 * the fields after the base-class data in one fixed alphabetical order. subtractFrom and addTo
 * combine them field by field through TransferObjects. copyTo, equals, hashCode and toString cover
 * the same eight fields. The shared INSTANCE is frozen when the class loads and is returned by
 * blank as the empty reference value.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class GreeksTO extends DiffableObject implements Diffable {
	/**
	 * The static block below calls makeReadOnly on this object as soon as the class initializes,
	 * so every caller that gets it through blank shares the frozen instance.
	 */
	public final static GreeksTO INSTANCE = new GreeksTO();
	static {
		INSTANCE.makeReadOnly();
	}

	public DiffableObject blank() {
		return INSTANCE;
	}
	/**
	 * All eight values are raw longs, and this class applies no unit or scale to them.
	 */
	private long theoPrice;
	private long delta;
	private long gamma;
	private long rho;
	private long theta;
	private long vega;
	private long volatility;
	private long interest;

	public long getTheoPrice() {
		return theoPrice;
	}

	public long getDelta() {
		return delta;
	}

	public long getGamma() {
		return gamma;
	}

	public long getVolatility() {
		return volatility;
	}

	public long getRho() {
		return rho;
	}

	public long getVega() {
		return vega;
	}

	public long getInterest() {
		return interest;
	}

	public long getTheta() {
		return theta;
	}


	public void readFrom(DataReader _in) throws IOException {
		// The reader's registry size serves as the protocol version here: a stream reporting 73 or
		// lower is rejected with InvalidObjectException before anything is read.
		int _version = _in.getRegistrySize();
		if (_version < 74) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "+_version);
			super.readFrom(_in);
		// Fields are read in alphabetical order, not declaration order, and this sequence must
		// stay identical to writeTo; swapping two lines on one side would put, say, gamma's value
		// into delta.
		delta = _in.readLong();
		gamma = _in.readLong();
		interest = _in.readLong();
		rho = _in.readLong();
		theoPrice = _in.readLong();
		theta = _in.readLong();
		vega = _in.readLong();
		volatility = _in.readLong();
	}

	public void writeTo(DataWriter _out) throws IOException {
		int _version = _out.getRegistrySize();
		if (_version < 74) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "+_version);
		// Base-class data goes first, matching readFrom, which also calls super before reading the
		// eight longs.
		super.writeTo(_out);

		_out.writeLong(delta);
		_out.writeLong(gamma);
		_out.writeLong(interest);
		_out.writeLong(rho);
		_out.writeLong(theoPrice);
		_out.writeLong(theta);
		_out.writeLong(vega);
		_out.writeLong(volatility);
	}

	protected void subtractFrom(DiffableObject _obj) {
		super.subtractFrom(_obj);
		// The cast throws ClassCastException if the argument is not a GreeksTO.
		GreeksTO _subObj = (GreeksTO)_obj;
		delta = TransferObjects.subtractLong(delta,_subObj.delta);
		gamma = TransferObjects.subtractLong(gamma,_subObj.gamma);
		interest = TransferObjects.subtractLong(interest,_subObj.interest);
		rho = TransferObjects.subtractLong(rho,_subObj.rho);
		theoPrice = TransferObjects.subtractLong(theoPrice,_subObj.theoPrice);
		theta = TransferObjects.subtractLong(theta,_subObj.theta);
		vega = TransferObjects.subtractLong(vega,_subObj.vega);
		volatility = TransferObjects.subtractLong(volatility,_subObj.volatility);
	}

	/**
	 * Copies the base part through copyBase, then each field; since all fields are longs, the copy
	 * shares no field objects with the source.
	 */
	protected void copyTo(GreeksTO _copy) {
		super.copyBase(_copy);
		_copy.delta = delta;
		_copy.gamma = gamma;
		_copy.interest = interest;
		_copy.rho = rho;
		_copy.theoPrice = theoPrice;
		_copy.theta = theta;
		_copy.vega = vega;
		_copy.volatility = volatility;
	}

	protected void addTo(DiffableObject _obj) {
		super.addTo(_obj);
		GreeksTO _addObj = (GreeksTO)_obj;
		delta = TransferObjects.addLong(delta,_addObj.delta);
		gamma = TransferObjects.addLong(gamma,_addObj.gamma);
		interest = TransferObjects.addLong(interest,_addObj.interest);
		rho = TransferObjects.addLong(rho,_addObj.rho);
		theoPrice = TransferObjects.addLong(theoPrice,_addObj.theoPrice);
		theta = TransferObjects.addLong(theta,_addObj.theta);
		vega = TransferObjects.addLong(vega,_addObj.vega);
		volatility = TransferObjects.addLong(volatility,_addObj.volatility);
	}
	
	public boolean equals(Object _obj) {
		if (!super.equals(_obj))return false;
		// This cast is reached only after super.equals returned true; all eight longs must then
		// match exactly.
		GreeksTO _that = (GreeksTO)_obj;
		if ( !( delta == (_that.delta) ) ) return false;
		if ( !( gamma == (_that.gamma) ) ) return false;
		if ( !( interest == (_that.interest) ) ) return false;
		if ( !( rho == (_that.rho) ) ) return false;
		if ( !( theoPrice == (_that.theoPrice) ) ) return false;
		if ( !( theta == (_that.theta) ) ) return false;
		if ( !( vega == (_that.vega) ) ) return false;
		if ( !( volatility == (_that.volatility) ) ) return false;
		return true;
	}

	
	public int hashCode() {
		int _result = 0;
		_result = super.hashCode();
		// Each (int) cast keeps only the low 32 bits, so 5 and 4294967301 (2^32 + 5) add the same
		// amount; equal objects still hash alike because equals compares the full values.
		_result = 31*_result + (int) delta;
		_result = 31*_result + (int) gamma;
		_result = 31*_result + (int) interest;
		_result = 31*_result + (int) rho;
		_result = 31*_result + (int) theoPrice;
		_result = 31*_result + (int) theta;
		_result = 31*_result + (int) vega;
		_result = 31*_result + (int) volatility;
		return _result;
	}

	protected Object createCopy() {
		// The new object starts with every field at zero and is then filled by copyTo.
		GreeksTO _copy = new GreeksTO();
		copyTo(_copy);
		return _copy;
	}

	public String toString() {
		StringBuffer _buf = new StringBuffer();
		_buf.append("GreeksTO").append("{");
		_buf.append("delta=").append(delta).append(", ");
		_buf.append("gamma=").append(gamma).append(", ");
		_buf.append("interest=").append(interest).append(", ");
		_buf.append("rho=").append(rho).append(", ");
		_buf.append("theoPrice=").append(theoPrice).append(", ");
		_buf.append("theta=").append(theta).append(", ");
		_buf.append("vega=").append(vega).append(", ");
		_buf.append("volatility=").append(volatility).append(", ");
		// Base-class text is appended after the eight fields, inside the same braces.
		_buf.append(super.toString());
		_buf.append("}");
		return _buf.toString();
	}

}
