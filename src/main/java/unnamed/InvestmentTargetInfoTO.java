/*
 * Carries one investment target's settings and projected results as eight long fields and one int,
 * and plugs them into the DiffableObject cycle. The read-only INSTANCE is the blank, createCopy
 * with copyTo clones, readFrom and writeTo stream, and subtractFrom and addTo build and apply
 * field-wise differences against a base of this class. The wire layout depends on the protocol
 * version taken from the registry size: below 92 nothing can be streamed, and realizedPl and
 * totalPl are streamed only from version 101 on.
 */
package unnamed;

import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import java.io.IOException;
import java.io.InvalidObjectException;

public class InvestmentTargetInfoTO extends DiffableObject implements Diffable {
	/**
	 * INSTANCE is used to get default values.
	 */
	public static final InvestmentTargetInfoTO INSTANCE = new InvestmentTargetInfoTO();

	static {INSTANCE.makeReadOnly(); }

	/**
	 * Returns the blank instance.
	 */
	@Override
	public DiffableObject blank() {
		return INSTANCE;
	}

	/**
	 * Target record info
	 */
	private int targetType;

	private long targetAmount;

	private long startDate;

	private long endDate;

	private long recommendedStartingPortfolio;

	/**
	 * Projections and process
	 */
	private long expectedTotalRevenue;

	private long averageMonthlyRevenue;

	/**
	 * realizedPl and totalPl are the only fields gated on version 101 in readFrom and writeTo.
	 * subtractFrom, addTo, equals and hashCode use them at every version.
	 */
	private long realizedPl;

	private long totalPl;

	/**
	 * Base state is copied through copyBase first, then all nine fields. A new field must be added
	 * here too, or createCopy will leave it at its default.
	 */
	protected void copyTo(InvestmentTargetInfoTO to) {
		super.copyBase(to);
		to.targetType = targetType;
		to.targetAmount = targetAmount;
		to.startDate = startDate;
		to.endDate = endDate;
		to.recommendedStartingPortfolio = recommendedStartingPortfolio;
		to.expectedTotalRevenue = expectedTotalRevenue;
		to.averageMonthlyRevenue = averageMonthlyRevenue;
		to.realizedPl = realizedPl;
		to.totalPl = totalPl;
	}



	/**
	 * Reads this object from the specified data reader.
	 */
	@Override
	public void readFrom(DataReader in) throws IOException {
		// Values follow the base data in alphabetical field order, with targetType as the one int.
		// At version 100 the stream holds seven values (six longs, then targetType). At 101 it
		// holds nine, with realizedPl after expectedTotalRevenue and totalPl after targetType.
		int version = in.getRegistrySize();
		if (version < 92)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readFrom(in);
		averageMonthlyRevenue = in.readLong();
		endDate = in.readLong();
		expectedTotalRevenue = in.readLong();
		// Below version 101 realizedPl is not read and keeps its current value, which is 0 on a
		// freshly constructed object.
		if (version >= 101)
			realizedPl = in.readLong();
		recommendedStartingPortfolio = in.readLong();
		startDate = in.readLong();
		targetAmount = in.readLong();
		targetType = in.readInt();
		if (version >= 101)
			totalPl = in.readLong();
	}

	/**
	 * Writes this object to the specified data writer.
	 */
	@Override
	public void writeTo(DataWriter out) throws IOException {
		// This must write exactly the sequence readFrom reads for the same version; the two checks
		// at 101 sit at matching positions in both methods.
		int version = out.getRegistrySize();
		if (version < 92)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeTo(out);
		out.writeLong(averageMonthlyRevenue);
		out.writeLong(endDate);
		out.writeLong(expectedTotalRevenue);
		if (version >= 101)
			out.writeLong(realizedPl);
		out.writeLong(recommendedStartingPortfolio);
		out.writeLong(startDate);
		out.writeLong(targetAmount);
		out.writeInt(targetType);
		if (version >= 101)
			out.writeLong(totalPl);
	}

	/**
	 * Combines each field with the matching field of {@code base} through {@code ag.a}.
	 */
	@Override
	protected void subtractFrom(DiffableObject base) {
		super.subtractFrom(base);
		InvestmentTargetInfoTO b = (InvestmentTargetInfoTO)base;
		averageMonthlyRevenue = TransferObjects.subtractLong(averageMonthlyRevenue, b.averageMonthlyRevenue);
		endDate = TransferObjects.subtractLong(endDate, b.endDate);
		expectedTotalRevenue = TransferObjects.subtractLong(expectedTotalRevenue, b.expectedTotalRevenue);
		realizedPl = TransferObjects.subtractLong(realizedPl, b.realizedPl);
		recommendedStartingPortfolio = TransferObjects.subtractLong(recommendedStartingPortfolio, b.recommendedStartingPortfolio);
		startDate = TransferObjects.subtractLong(startDate, b.startDate);
		targetAmount = TransferObjects.subtractLong(targetAmount, b.targetAmount);
		// targetType goes through the int variant, while the other eight fields use the long one.
		targetType = TransferObjects.subtractInt(targetType, b.targetType);
		totalPl = TransferObjects.subtractLong(totalPl, b.totalPl);
	}


	/**
	 * Combines each field with the matching field of {@code base} through {@code ag.b}.
	 */
	@Override
	protected void addTo(DiffableObject base) {
		super.addTo(base);
		InvestmentTargetInfoTO d = (InvestmentTargetInfoTO)base;
		averageMonthlyRevenue = TransferObjects.addLong(averageMonthlyRevenue, d.averageMonthlyRevenue);
		endDate = TransferObjects.addLong(endDate, d.endDate);
		expectedTotalRevenue = TransferObjects.addLong(expectedTotalRevenue, d.expectedTotalRevenue);
		realizedPl = TransferObjects.addLong(realizedPl, d.realizedPl);
		recommendedStartingPortfolio = TransferObjects.addLong(recommendedStartingPortfolio, d.recommendedStartingPortfolio);
		startDate = TransferObjects.addLong(startDate, d.startDate);
		targetAmount = TransferObjects.addLong(targetAmount, d.targetAmount);
		targetType = TransferObjects.addInt(targetType, d.targetType);
		totalPl = TransferObjects.addLong(totalPl, d.totalPl);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		// The cast runs only after super.equals returns true. All nine fields are compared,
		// including realizedPl and totalPl, whatever the protocol version.
		InvestmentTargetInfoTO t = (InvestmentTargetInfoTO)o;
		if (averageMonthlyRevenue != t.averageMonthlyRevenue)
			return false;
		if (endDate != t.endDate)
			return false;
		if (expectedTotalRevenue != t.expectedTotalRevenue)
			return false;
		if (realizedPl != t.realizedPl)
			return false;
		if (recommendedStartingPortfolio != t.recommendedStartingPortfolio)
			return false;
		if (startDate != t.startDate)
			return false;
		if (targetAmount != t.targetAmount)
			return false;
		if (targetType != t.targetType)
			return false;
		return totalPl == t.totalPl;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Longs are narrowed to their low 32 bits, so 7 and 4294967303 (2^32 + 7) give the same
		// term; targetType is added as is.
		result = 31 * result + (int)averageMonthlyRevenue;
		result = 31 * result + (int)endDate;
		result = 31 * result + (int)expectedTotalRevenue;
		result = 31 * result + (int)realizedPl;
		result = 31 * result + (int)recommendedStartingPortfolio;
		result = 31 * result + (int)startDate;
		result = 31 * result + (int)targetAmount;
		result = 31 * result + targetType;
		result = 31 * result + (int)totalPl;
		return result;
	}

	/**
	 * Creates a copy of this object.
	 */
	@Override
	protected Object createCopy() {
		InvestmentTargetInfoTO copy = new InvestmentTargetInfoTO();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		// Fields print in alphabetical order, the same as the stream order, followed by the
		// base-class text.
		return new StringBuffer().append("InvestmentTargetInfoTO").append("{").
				append("averageMonthlyRevenue").append("=").append(averageMonthlyRevenue).append(", ").
				append("endDate").append("=").append(endDate).append(", ").
				append("expectedTotalRevenue").append("=").append(expectedTotalRevenue).append(", ").
				append("realizedPl").append("=").append(realizedPl).append(", ").
				append("recommendedStartingPortfolio").append("=").append(recommendedStartingPortfolio).append(", ").
				append("startDate").append("=").append(startDate).append(", ").
				append("targetAmount").append("=").append(targetAmount).append(", ").
				append("targetType").append("=").append(targetType).append(", ").
				append("totalPl").append("=").append(totalPl).append(", ").
				append(super.toString()).
				append("}").toString();
	}
}
