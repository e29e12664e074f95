/*
 * Response message pairing an investment target request with the returned target info, target
 * parameters and error details. The request also serves as the update reported through getUpdate
 * and getFullUpdate. readFrom and writeTo move the four nested objects in a fixed order after the
 * base fields and are gated at registry size 92. subtractFrom, addTo, equals and hashCode walk the
 * same four fields in that order, and makeReadOnly freezes this response before each nested
 * object.
 */
package unnamed;

import com.fenvetro.mobtr.api.DiffableObject;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class InvestmentTargetResponse extends UpdateResponse implements Diffable {
	/**
	 * Private template returned by blank(). It is frozen in the static block before any caller can
	 * reach it.
	 */
	private static final InvestmentTargetResponse DEFAULT = new InvestmentTargetResponse();
	static {
		DEFAULT.makeReadOnly();
	}
	/**
	 * Each field starts as the shared instance of its type, so a freshly constructed response
	 * holds no null references.
	 */
	private InvestmentTargetRequestTO request = InvestmentTargetRequestTO.INSTANCE;
	private InvestmentTargetInfoTO investmentTargetInfo = InvestmentTargetInfoTO.INSTANCE;
	private InvestmentTargetParametersTO investmentTargetParameters = InvestmentTargetParametersTO.INSTANCE;
	private ErrorDetails error = ErrorDetails.DEFAULT;
	public InvestmentTargetResponse() {
	}
	
	@Override
	public ChangeRequest getUpdate() {
		return request;
	}
	
	@Override
	public ChangeRequest getFullUpdate() {
		ensureWritable();
		// Replaces the held request with the result of makeWritable, and callers receive that
		// result rather than the earlier reference. Because the field itself is reassigned, this
		// response must pass ensureWritable first.
		request = (InvestmentTargetRequestTO)request.makeWritable();
		return request;
	}
	
	@Override
	public DiffableObject blank() {
		return DEFAULT;
	}
	
	protected void copyTo(InvestmentTargetResponse copy) {
		// Nested objects are copied by reference, so the copy and this response share the same
		// request, info, parameters and error instances.
		super.copyTo(copy);
		InvestmentTargetResponse my = (InvestmentTargetResponse)copy;
		my.request = request;
		my.investmentTargetInfo = investmentTargetInfo;
		my.investmentTargetParameters = investmentTargetParameters;
		my.error = error;
	}
	
	@Override
	public void readFrom(DataReader in) throws IOException {
		int v = in.getRegistrySize();
		// Below registry size 92 the class cannot be read at all; for example, 91 throws
		// InvalidObjectException before super.readFrom consumes anything.
		if (v < 92)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
				v);
		super.readFrom(in);
		// The read order must mirror writeTo: error, info, parameters, request. Swapping two reads
		// would hand an object to the wrong cast and fail with ClassCastException.
		error = (ErrorDetails)in.readObject();
		investmentTargetInfo = (InvestmentTargetInfoTO)in.readObject();
		investmentTargetParameters = (InvestmentTargetParametersTO)in.readObject();
		request = (InvestmentTargetRequestTO)in.readObject();
	}
	
	@Override
	public void writeTo(DataWriter out) throws IOException {
		int v = out.getRegistrySize();
		if (v < 92)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
				v);
		super.writeTo(out);
		out.writeObject(error);
		out.writeObject(investmentTargetInfo);
		out.writeObject(investmentTargetParameters);
		out.writeObject(request);
	}
	
	@Override
	protected void subtractFrom(DiffableObject r) {
		super.subtractFrom(r);
		InvestmentTargetResponse s = (InvestmentTargetResponse)r;
		// Each nested object is replaced by TransferObjects.diff of its own value and the other
		// response's value, using the same field order as serialization.
		error = (ErrorDetails)TransferObjects.diff(error, s.error);
		investmentTargetInfo = (InvestmentTargetInfoTO)TransferObjects.diff(investmentTargetInfo, s.investmentTargetInfo);
		investmentTargetParameters = (InvestmentTargetParametersTO)TransferObjects.diff(investmentTargetParameters, s.investmentTargetParameters);
		request = (InvestmentTargetRequestTO)TransferObjects.diff(request, s.request);
	}
	
	@Override
	protected void addTo(DiffableObject r) {
		super.addTo(r);
		InvestmentTargetResponse s = (InvestmentTargetResponse)r;
		error = (ErrorDetails)TransferObjects.merge(error, s.error);
		investmentTargetInfo = (InvestmentTargetInfoTO)TransferObjects.merge(investmentTargetInfo, s.investmentTargetInfo);
		investmentTargetParameters = (InvestmentTargetParametersTO)TransferObjects.merge(investmentTargetParameters, s.investmentTargetParameters);
		request = (InvestmentTargetRequestTO)TransferObjects.merge(request, s.request);
	}
	
	@Override
	public boolean equals(Object out) {
		if (!super.equals(out))
			return false;
		InvestmentTargetResponse in = (InvestmentTargetResponse)out;
		{
			ErrorDetails my = error;
			ErrorDetails their = in.error;
			if (my != null ? !my.equals(their) : their != null)
				return false;
		}
		{
			InvestmentTargetInfoTO my = investmentTargetInfo;
			InvestmentTargetInfoTO their = in.investmentTargetInfo;
			if (my != null ? !my.equals(their) : their != null)
				return false;
		}
		{
			InvestmentTargetParametersTO my = investmentTargetParameters;
			InvestmentTargetParametersTO their = in.investmentTargetParameters;
			if (my != null ? !my.equals(their) : their != null)
				return false;
		}
		{
			InvestmentTargetRequestTO my = request;
			InvestmentTargetRequestTO their = in.request;
			if (my != null ? !my.equals(their) : their != null)
				return false;
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Standard 31-multiplier fold over the superclass hash and the four nested objects. Null
		// fields add 0, consistent with equals treating two nulls as equal.
		result = 31 * result + (error != null ? error.hashCode() : 0);
		result = 31 * result + (investmentTargetInfo != null ? investmentTargetInfo.hashCode() : 0);
		result = 31 * result + (investmentTargetParameters != null ? investmentTargetParameters.hashCode() : 0);
		result = 31 * result + (request != null ? request.hashCode() : 0);
		return result;
	}
	
	@Override
	public boolean makeReadOnly() {
		// If super.makeReadOnly returns false, the nested objects are not touched and false is
		// passed on.
		if (!super.makeReadOnly())
				return false;
		error.makeReadOnly();
		investmentTargetInfo.makeReadOnly();
		investmentTargetParameters.makeReadOnly();
		request.makeReadOnly();
		return true;
	}
	
	@Override
	protected Object createCopy() {
		InvestmentTargetResponse copy = new InvestmentTargetResponse();
		copyTo(copy);
		return copy;
	}
	
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("InvestmentTargetResponseTO");
		buf.append('{');
		buf.append("error=");
		buf.append(error);
		buf.append(", ");
		buf.append("investmentTargetInfo=");
		buf.append(investmentTargetInfo);
		buf.append(", ");
		buf.append("investmentTargetParameters=");
		buf.append(investmentTargetParameters);
		buf.append(", ");
		buf.append("request=");
		buf.append(request);
		buf.append(", ");
		buf.append(super.toString());
		buf.append('}');
		return buf.toString();
	}
}
